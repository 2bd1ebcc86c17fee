/*
 * Holds a fragment and, in the suspending run, passes it to FavouritesFragment.loadFavourites.
 */
package app.favourites.load

import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment

class FavouritesLoadTask(private val fragment: FavouritesFragment?) {
    suspend fun run() {
        FavouritesFragment.loadFavourites(fragment)
    }
}
