/*
 * Checks MainActivity's navigation. It opens on HomeFragment with 21 tiles, and each bottom-bar
 * item swaps the matching fragment into R.id.container. The two toolbar menu entries start the
 * favourites and shopping-list activities. The menu test stores one favourite and one shopping
 * item first. It then follows each started intent by building that activity with the same intent
 * and checking that its list shows the stored row.
 */
package com.selrenex.friedricerecipes

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.favourites.dao.FavRecipesPost
import app.favourites.dao.ShoppingListPost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment
import com.selrenex.friedricerecipes.ui.home.HomeFragment
import com.selrenex.friedricerecipes.ui.settings.SettingsFragment
import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {

    @Test
    fun startsOnHomeAndEachBottomItemShowsItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(home is HomeFragment)
        // Each tile must show exactly one text; single() fails otherwise.
        val tiles = rows(home!!.requireView() as RecyclerView).map { texts(it).single() }
        println("Home shows ${tiles.size} tiles: $tiles")
        // That is 20 recipe tiles plus the feedback tile at index 20.
        assertEquals(21, tiles.size)
        assertEquals("Egg Fried Rice", tiles[0])
        assertEquals("Send Feedback", tiles[20])

        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)
        // Home comes last, so the loop also proves that the trip back to the starting screen
        // works.
        for ((item, screen) in listOf(R.id.navigation_favourites to FavouritesFragment::class.java,
                R.id.navigation_shopping to ShoppingFragment::class.java,
                R.id.navigation_settings to SettingsFragment::class.java,
                R.id.navigation_home to HomeFragment::class.java)) {
            nav.selectedItemId = item
            // Fragment swaps do not finish at once, so each step waits until the container holds
            // the expected class.
            waitUntil { screen.isInstance(activity.supportFragmentManager.findFragmentById(R.id.container)) }
        }
        nav.selectedItemId = R.id.navigation_favourites
        // Nothing is stored in this test, so the favourites tab must settle on its empty view.
        waitUntil { activity.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE }
        nav.selectedItemId = R.id.navigation_settings
        // The settings screen is recognised by its version line among the shown texts.
        waitUntil { shownTexts(activity).any { it.startsWith("App Version: 1.0") } }
    }

    @Test
    fun eachMenuItemOpensItsListingActivity() {
        runBlocking {
            db().getRecipeDao().insert(FavRecipesPost(1, "Egg Fried Rice", "rice,eggs", 2, R.drawable.recipe_01, "15", "Fry.", "350"))
            db().getShoppingListDao().insert(ShoppingListPost(0, "2 eggs", "Egg Fried Rice", 1, 0))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu
        for ((title, shown) in listOf("Favourites" to "Egg Fried Rice", "Shopping List" to "2 eggs")) {
            // Menu items are found by title, and single() fails on a missing or duplicated title.
            val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == title }
            assertTrue(menu.performIdentifierAction(item.itemId, 0))
            val intent = shadowOf(activity).nextStartedActivity
            // The activity is built from the recorded component class and given the intent itself,
            // so it receives the same extras the menu sent.
            val started = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            val list = started.findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { list.adapter?.itemCount == 1 }
            // The stored title or item must be among the texts of the first row.
            assertTrue(shown in texts(rows(list)[0]))
        }
    }
}
