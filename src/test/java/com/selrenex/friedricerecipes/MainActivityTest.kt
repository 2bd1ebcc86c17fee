package com.selrenex.friedricerecipes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment
import com.selrenex.friedricerecipes.ui.home.HomeFragment
import com.selrenex.friedricerecipes.ui.settings.SettingsFragment
import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : AppTest() {

    @Test
    fun startsOnHomeAndEachBottomItemShowsItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(home is HomeFragment)
        val tiles = rows(home!!.requireView() as RecyclerView).map { texts(it).single() }
        println("Home shows ${tiles.size} tiles: $tiles")
        assertEquals(21, tiles.size)
        assertEquals("Egg Fried Rice", tiles[0])
        assertEquals("Send Feedback", tiles[20])

        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)
        for ((item, screen) in listOf(R.id.navigation_favourites to FavouritesFragment::class.java,
                R.id.navigation_shopping to ShoppingFragment::class.java,
                R.id.navigation_settings to SettingsFragment::class.java,
                R.id.navigation_home to HomeFragment::class.java)) {
            nav.selectedItemId = item
            waitUntil { screen.isInstance(activity.supportFragmentManager.findFragmentById(R.id.container)) }
        }
        nav.selectedItemId = R.id.navigation_favourites
        waitUntil { activity.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE }
        nav.selectedItemId = R.id.navigation_settings
        waitUntil { shownTexts(activity).any { it.startsWith("App Version: 1.0") } }
    }
}
