/*
 * Tests RecipeDetailActivity as reached from Home. openEggFriedRice clicks the first home tile and
 * builds the detail activity from the intent that click started, so every test sees the extras
 * Home really sends. The tests cover the recipe layout and toggling the stored favourite from both
 * the heart button and the action text. They also cover adding ingredients to the shopping list,
 * the info dialog's report mail and the share intent. Stored rows are read back through the recipe
 * and shopping-list DAOs to confirm that each tap reached storage.
 */
package com.selrenex.friedricerecipes

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RecipeDetailTest : AppTest() {

    /** Opens the first recipe the way Home does. */
    fun openEggFriedRice(): RecipeDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView
        rows(home)[0].performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The intent is passed in, so the detail activity reads its extras exactly as Home set
        // them.
        return Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()
    }

    /**
     * createdFromResId tells which drawable resource the favourite button currently shows.
     */
    fun favouriteIcon(activity: RecipeDetailActivity) = shadowOf(activity.binding.favouriteButton.drawable).createdFromResId

    @Test
    fun showsTheRecipeWithOneRowPerIngredient() {
        val activity = openEggFriedRice()
        val binding = activity.binding
        assertEquals("Egg Fried Rice", binding.titleText.text.toString())
        assertTrue(binding.preparationText.text.startsWith("Beat the eggs"))
        // Each stat is its value, a newline, and then its unit label.
        assertEquals("350\nCalories", binding.caloriesText.text.toString())
        assertEquals("2\nServings", binding.servingsText.text.toString())
        assertEquals("15\nMin", binding.durationText.text.toString())
        assertEquals(R.drawable.recipe_01, shadowOf(binding.recipeImage.drawable).createdFromResId)
        // ingredientsLayout holds one TextView per ingredient, in the order of the comma-separated
        // extra.
        val rows = (0 until binding.ingredientsLayout.childCount).map { binding.ingredientsLayout.getChildAt(it) as TextView }
        assertEquals(listOf("2 cups cooked rice", "2 eggs", "2 spring onions", "1 tbsp soy sauce", "1 tbsp oil"), rows.map { it.text.toString() })
        // even rows are grey, odd rows white
        assertEquals(listOf(0xFFE0E0E0, 0xFFFFFFFF, 0xFFE0E0E0, 0xFFFFFFFF, 0xFFE0E0E0).map { it.toInt() },
            rows.map { (it.background as ColorDrawable).color })
    }

    @Test
    fun favouriteButtonAndActionTextToggleTheStoredFavourite() {
        val activity = openEggFriedRice()
        // The first label depends on looking up whether the recipe is already stored, so the test
        // waits for it.
        waitUntil { activity.binding.actionText.text == "Add to Favourite" }
        assertEquals(R.drawable.ic_favorite, favouriteIcon(activity))

        // Tapping the heart stores the favourite, and both the label and the icon must change.
        activity.binding.favouriteButton.performClick()
        waitUntil { activity.binding.actionText.text == "Added to Favourites List" }
        assertEquals(R.drawable.ic_favorite_black, favouriteIcon(activity))
        val stored = runBlocking { db().getRecipeDao().getAll() }
        // Exactly one row is stored, with id 1 and the title from Home's extras.
        assertEquals(listOf(1 to "Egg Fried Rice"), stored.map { it.id to it.title })
        assertEquals(R.drawable.recipe_01, stored[0].imgId)

        // reopening looks the state up
        val reopened = openEggFriedRice()
        waitUntil { reopened.binding.actionText.text == "Added to Favourites List" }
        assertEquals(R.drawable.ic_favorite_black, favouriteIcon(reopened))

        // The action text removes the favourite, so both controls toggle the same stored row.
        reopened.binding.actionText.performClick()
        waitUntil { reopened.binding.actionText.text == "Removed From Favourites List" }
        assertEquals(R.drawable.ic_favorite, favouriteIcon(reopened))
        // The table is empty afterwards, which shows that the removal reached storage and not just
        // the label.
        assertTrue(runBlocking { db().getRecipeDao().getAll() }.isEmpty())
    }

    @Test
    fun tappingAnIngredientAddsItOnceAndRefusesTheSecondAdd() {
        val activity = openEggFriedRice()
        // Child 1 is the "2 eggs" row, the second entry of the ingredient list.
        val eggs = activity.binding.ingredientsLayout.getChildAt(1)
        eggs.performClick()
        waitUntil { "One Item Added To Shopping Cart!" in shownTexts(activity) }
        eggs.performClick()
        // The second tap on the same ingredient is refused and must not store a duplicate.
        waitUntil { "Item Already Added To Shopping Cart!" in shownTexts(activity) }
        // another ingredient of the same recipe is a new item
        activity.binding.ingredientsLayout.getChildAt(0).performClick()
        // The count reaching 2 after three taps confirms that the refused tap added nothing.
        waitUntil { runBlocking { db().getShoppingListDao().shoppingListItems() }.size == 2 }
        val items = runBlocking { db().getShoppingListDao().shoppingListItems() }
        assertEquals(listOf("2 eggs", "2 cups cooked rice"), items.map { it.title })
        // Every item carries the dish title and recipe id 1, and is stored as not purchased (0).
        assertTrue(items.all { it.dish == "Egg Fried Rice" && it.recipe_id == 1 && it.does_purchased == 0 })
    }

    @Test
    fun infoDialogReportsTheRecipeByMailOrCloses() {
        val activity = openEggFriedRice()
        activity.binding.infoButton.performClick()
        // getLatestDialog returns the dialog that the info tap just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's body lists the ingredients.
        assertTrue(texts(dialog.window!!.decorView).any { it.contains("2 spring onions") })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The subject is "Report about", the title, three spaces, a dash and then the app name;
        // the spacing is checked exactly.
        assertEquals("Report about Egg Fried Rice   - " + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Version:1.0"))

        activity.binding.infoButton.performClick()
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
        // Closing with the negative button starts nothing, so no intent is recorded.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shareButtonSharesTheRecipeAsText() {
        val activity = openEggFriedRice()
        activity.binding.shareButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        // The recipe is shared as plain text, with the title inside EXTRA_TEXT.
        assertEquals("text/plain", intent.type)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Egg Fried Rice"))
    }
}
