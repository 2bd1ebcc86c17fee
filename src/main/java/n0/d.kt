package n0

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
class d private constructor(private val database: FavouritesDb) {

    fun a(): FavouritesDb = database

    companion object {
        @Volatile
        private var instance: d? = null

        @JvmStatic
        fun a(context: Context): d = instance ?: synchronized(this) {
            instance ?: d(FavouritesDb_Impl().apply {
                openHelper = createOpenHelper(e_2(context.applicationContext, "favourites.db", FrameworkSQLiteOpenHelperFactory()))
                queryExecutor = Dispatchers.IO.asExecutor()
            }).also { instance = it }
        }

        /** A read. */
        @JvmStatic
        suspend fun <T> b(db: FavouritesDb, signal: CancellationSignal?, callable: Callable<T>): T =
            withContext(Dispatchers.IO) { callable.call() }

        /** A write. */
        @JvmStatic
        suspend fun <T> c(db: FavouritesDb, callable: Callable<T>): T =
            withContext(Dispatchers.IO) { callable.call() }
    }
}
