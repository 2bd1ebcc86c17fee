package app.recipe.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrenex.friedricerecipes.RecipeDetailActivity

/**
 * An ingredient row: adds its ingredient for this recipe to the shopping list.
 */
class RecipeActionListener(
    val activity: RecipeDetailActivity,
    val ingredient: String,
    val title: String?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // launchWhenCreated suspends the block while the activity is below CREATED and cancels it
        // when the activity is destroyed.
        activity.lifecycleScope.launchWhenCreated {
            // title must not be null here; !! throws NullPointerException.
            RecipeDetailActivity.addToShoppingList(activity, ingredient, title!!, activity.recipeId)
        }
    }
}
