/*
 * Each suspend method wraps a query or a statement callable and passes it to DatabaseStore, which
 * runs it on Dispatchers.IO. The shared adapters and callables get 0 here, where
 * ShoppingListDaoImpl passes 1.
 */
package app.favourites.dao

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.selrenex.friedricerecipes.favourites.FavouritesDb

/**
 * The favourites table: its statements and the callables that run them.
 */
class FavouritesDaoImpl(@JvmField val __db: FavouritesDb) {
    @JvmField val __insertAdapterOfFavRecipePost = PostInsertAdapter(__db, 0)
    @JvmField val __deleteAdapterOfFavRecipePost = PostDeleteAdapter(__db, 0)

    /**
     * The read returns its result untyped, so it is cast to the list. The SQL has no placeholders,
     * so acquire is given zero.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<FavRecipesPost> =
        DatabaseStore.read(__db, CancellationSignal(), FavRecipesQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM favrecipes", 0), 0)) as List<FavRecipesPost>

    /**
     * As DatabaseTest shows, a post whose id is already stored replaces that row.
     */
    suspend fun insert(post: FavRecipesPost) {
        DatabaseStore.write(__db, InsertPostCallable(this, 0, post))
    }

    suspend fun delete(id: Int) {
        DatabaseStore.write(__db, DeletePostCallable(id, 0, this))
    }
}
