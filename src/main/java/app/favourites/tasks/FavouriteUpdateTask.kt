/*
 * Stores a row's checked state: run gets the shopping-list DAO through DatabaseStore, builds an
 * UpdatePurchasedCallable from the state and the item's id, and writes it against the DAO's
 * database.
 */
package app.favourites.tasks

import app.favourites.dao.ShoppingListPost
import app.favourites.dao.UpdatePurchasedCallable
import app.favourites.dao.DatabaseStore
import com.selrenex.friedricerecipes.favourites.FavouritesDb

class FavouriteUpdateTask(
    private val adapter: FavouritesAdapter?,
    private val item: ShoppingListPost?,
    private val checked: Boolean
) {
    suspend fun run() {
        val store = DatabaseStore.get(adapter!!.context)
        val dao = store.database().getShoppingListDao()
        // With no DAO, nothing is written and run simply returns.
        if (dao != null) {
            // The checked state is stored as 1 or 0, matching the does_purchased check in the
            // adapter.
            val getPost = UpdatePurchasedCallable(dao, if (checked) 1 else 0, item!!.id)
            val database = dao.__db as FavouritesDb
            DatabaseStore.write(database, getPost)
        }
    }
}
