/*
 * Holds a shopping fragment and, in the suspending run, passes it to
 * ShoppingFragment.loadShoppingItems.
 */
package app.favourites.tasks

import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment

class ShoppingLoadTask(private val fragment: ShoppingFragment?) {
    suspend fun run() {
        ShoppingFragment.loadShoppingItems(fragment)
    }
}
