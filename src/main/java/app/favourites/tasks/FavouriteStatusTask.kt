/*
 * Passes the adapter, the item's id and its position to FavouritesAdapter.refreshFavouriteStatus;
 * a null adapter or item throws.
 */
package app.favourites.tasks

import app.favourites.dao.ShoppingListPost

class FavouriteStatusTask(
    private val adapter: FavouritesAdapter?,
    private val item: ShoppingListPost?,
    private val position: Int
) {
    suspend fun run() {
        FavouritesAdapter.refreshFavouriteStatus(adapter!!, item!!.id, position)
    }
}
