/*
 * Builds one FavouritesDb_Impl per process the first time get is called, using double-checked
 * locking. Its open helper is made from a DatabaseConfiguration holding the application context,
 * so keeping the store does not keep the calling activity alive. read and write move a Callable
 * onto Dispatchers.IO and suspend the caller until it returns.
 */
package app.favourites.dao

import android.content.Context
import android.os.CancellationSignal
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.selrenex.friedricerecipes.favourites.FavouritesDb
import com.selrenex.friedricerecipes.favourites.FavouritesDb_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Holds the one database of the process and runs its callables off the main thread.
 */
class DatabaseStore private constructor(private val database: FavouritesDb) {

    fun database(): FavouritesDb = database

    companion object {
        /**
         * Volatile so that a thread which skips the lock still sees a fully built store once
         * another thread has published it.
         */
        @Volatile
        private var instance: DatabaseStore? = null

        @JvmStatic
        fun get(context: Context): DatabaseStore = instance ?: synchronized(this) {
            // The second check inside the lock means that two callers racing past the first null
            // check still create only one database.
            instance ?: DatabaseStore(FavouritesDb_Impl().apply {
                openHelper = createOpenHelper(DatabaseConfiguration(context.applicationContext, "favourites.db", FrameworkSQLiteOpenHelperFactory()))
                // The database's own query executor also runs on the IO pool.
                queryExecutor = Dispatchers.IO.asExecutor()
            }).also { instance = it }
        }

        /** A read. */
        @JvmStatic
        suspend fun <T> read(db: FavouritesDb, signal: CancellationSignal?, callable: Callable<T>): T =
            withContext(Dispatchers.IO) { callable.call() }

        /** A write. */
        @JvmStatic
        suspend fun <T> write(db: FavouritesDb, callable: Callable<T>): T =
            withContext(Dispatchers.IO) { callable.call() }
    }
}
