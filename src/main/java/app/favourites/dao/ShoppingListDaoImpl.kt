/*
 * Mirrors FavouritesDaoImpl for the shopping_list table and passes 1 as the kind to the shared
 * adapters and callables. Reads and inserts both go through DatabaseStore on Dispatchers.IO.
 */
package app.favourites.dao

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.selrenex.friedricerecipes.favourites.FavouritesDb

/**
 * The shopping_list table: its statements and the callables that run them.
 */
class ShoppingListDaoImpl(@JvmField val __db: FavouritesDb) {
    @JvmField val __insertAdapterOfShoppingListPost = PostInsertAdapter(__db, 1)
    @JvmField val __deleteAdapterOfShoppingListPost = PostDeleteAdapter(__db, 1)
    @JvmField val __updateAdapterOfShoppingListPost = PostDeleteAdapter(__db, 2)

    @Suppress("UNCHECKED_CAST")
    suspend fun shoppingListItems(): List<ShoppingListPost> =
        DatabaseStore.read(__db, CancellationSignal(), ShoppingListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM shopping_list", 0), 0)) as List<ShoppingListPost>

    /**
     * Passing id 0 lets the database assign the key. The test shows that each new item gets a
     * distinct positive id.
     */
    suspend fun insert(item: ShoppingListPost) {
        DatabaseStore.write(__db, InsertPostCallable(this, 1, item))
    }
}
