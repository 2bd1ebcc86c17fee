/*
 * Drives the home grid of MainActivity. Each of the first 20 tiles must start RecipeDetailActivity
 * with the title and image that HomeItems holds at the same index, and a non-empty value for every
 * text extra. The last tile's send button must start a mail to the feedback address. A
 * HomeFragment given arguments without a column count must still lay out two columns. homeList
 * reaches the grid through the fragment in R.id.container, whose root view is the RecyclerView.
 */
package com.selrenex.friedricerecipes

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.home.HomeItems
import com.selrenex.friedricerecipes.ui.home.HomeFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {

    /**
     * The cast holds only while the fragment's root view is the RecyclerView itself.
     */
    fun homeList(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView

    @Test
    fun eachTileOpensItsRecipeWithTheFieldsOfItsDescription() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = rows(homeList(activity))
        // Indices 0 to 19 are the recipes; the tile after them is the feedback tile that the next
        // test covers.
        for (index in 0 until 20) {
            tiles[index].performClick()
            // nextStartedActivity takes the recorded intent off the queue, so each click is
            // checked against its own intent and never a stale one.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(RecipeDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(activity.getString(HomeItems.titleIds[index]), intent.getStringExtra("title"))
            // the id of recipe n is n, and every description yields all the extras
            assertEquals(index + 1, intent.getIntExtra("id", -1))
            assertEquals(HomeItems.imageIds[index], intent.getIntExtra("img", -1))
            for (key in listOf("ingredients", "preperation", "calories", "duration")) {
                assert(!intent.getStringExtra(key).isNullOrEmpty()) { "$key of recipe ${index + 1}" }
            }
            // Recipe 1 is checked in full as a sample; its ingredients arrive as one
            // comma-separated string.
            if (index == 0) {
                assertEquals("2 cups cooked rice,2 eggs,2 spring onions,1 tbsp soy sauce,1 tbsp oil", intent.getStringExtra("ingredients"))
                assert(intent.getStringExtra("preperation")!!.startsWith("Beat the eggs"))
                assertEquals(2, intent.getIntExtra("servings", -1))
                assertEquals("350", intent.getStringExtra("calories"))
                assertEquals("15", intent.getStringExtra("duration"))
            }
        }
    }

    @Test
    fun sendTileMailsTheFeedbackAddress() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // btnSend is a view inside the last row, so the click goes to that button rather than to
        // the row.
        rows(homeList(activity)).last().findViewById<android.view.View>(R.id.btnSend).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertArrayEquals(arrayOf(activity.getString(R.string.feedback_email)), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun argumentsWithoutAColumnCountKeepTheTwoColumnGrid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty Bundle gives non-null arguments with no column count, which is exactly the case
        // the two-column fallback has to cover.
        val home = HomeFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, home).commitNow()
        assertEquals(2, ((home.requireView() as RecyclerView).layoutManager as GridLayoutManager).spanCount)
    }
}
