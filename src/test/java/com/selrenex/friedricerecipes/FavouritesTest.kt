/*
 * Checks the favourites screens against posts stored through the recipe DAO. Both the standalone
 * FavRecipesActivity and MainActivity's favourites tab must list the stored posts, and the empty
 * view must follow whether any exist. Tapping a row must start RecipeDetailActivity with every
 * field of that post as extras. Posts are stored before the screen is built, except in the
 * empty-view test, which stores one after the first load and then pauses and resumes the screen to
 * make it load again.
 */
package com.selrenex.friedricerecipes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.favourites.dao.FavRecipesPost
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FavouritesTest : AppTest() {

    @Test
    fun bothScreensListTheStoredFavouritesAndATapOpensOne() {
        // kimchi is kept so the extras read back from the started intent can be compared with the
        // whole post in one equality.
        val kimchi = FavRecipesPost(6, "Kimchi Fried Rice", "rice,kimchi", 2, R.drawable.recipe_06, "15", "Fry the kimchi.", "390")
        runBlocking {
            db().getRecipeDao().insert(FavRecipesPost(1, "Egg Fried Rice", "rice,eggs", 2, R.drawable.recipe_01, "15", "Fry.", "350"))
            db().getRecipeDao().insert(kimchi)
        }
        val activity = Robolectric.buildActivity(FavRecipesActivity::class.java).setup().get()
        // The list fills after setup returns, so the test waits for both rows instead of asserting
        // at once.
        waitUntil { activity.binding.recyclerView.adapter?.itemCount == 2 }
        val shown = rows(activity.binding.recyclerView)
        // Rows appear in id order (1, then 6), and each row must show exactly one text, since
        // single() fails on zero or several.
        assertEquals(listOf("Egg Fried Rice", "Kimchi Fried Rice"), shown.map { texts(it).single() })
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        shown[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RecipeDetailActivity::class.java.name, intent.component!!.className)
        // Rebuilding a FavRecipesPost from the extras checks all eight keys at once, "preperation"
        // included; the -1 defaults make a missing int extra break the equality.
        assertEquals(kimchi, FavRecipesPost(intent.getIntExtra("id", -1), intent.getStringExtra("title")!!,
            intent.getStringExtra("ingredients")!!, intent.getIntExtra("servings", -1), intent.getIntExtra("img", -1),
            intent.getStringExtra("duration")!!, intent.getStringExtra("preperation")!!, intent.getStringExtra("calories")!!))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs by the same route as a tap on the bottom bar.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_favourites
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        assertEquals(listOf("Egg Fried Rice", "Kimchi Fried Rice"),
            rows(main.findViewById(R.id.recyclerView)).map { texts(it).single() })
    }

    @Test
    fun emptyViewShowsWhenNoneIsStoredAndHidesOnceOneIsAdded() {
        val screen = Robolectric.buildActivity(FavRecipesActivity::class.java).setup()
        val activity = screen.get()
        waitUntil { activity.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, activity.binding.recyclerView.adapter!!.itemCount)
        runBlocking { db().getRecipeDao().insert(FavRecipesPost(1, "Egg Fried Rice", "rice,eggs", 2, R.drawable.recipe_01, "15", "Fry.", "350")) }
        // Pausing and resuming triggers the second load; without it the screen keeps its empty
        // first result.
        screen.pause().resume()
        waitUntil { activity.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
    }

    @Test
    fun tabLeftWhileLoadingLoadsAgainWhenBack() {
        // The test passes only when detachWhileLoading returns no throwables for a freshly created
        // fragment.
        assertEquals(emptyList<Throwable>(), detachWhileLoading(FavouritesFragment()))
    }
}
