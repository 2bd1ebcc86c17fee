/*
 * Makes the same loadShoppingItems call as ShoppingLoadTask, with the fragment it holds.
 */
package app.favourites.tasks

import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment

class ShoppingRefreshTask(private val fragment: ShoppingFragment?) {
    suspend fun run() {
        ShoppingFragment.loadShoppingItems(fragment)
    }
}
