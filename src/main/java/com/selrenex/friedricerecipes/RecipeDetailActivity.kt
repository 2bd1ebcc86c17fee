/*
 * Shows one recipe passed in through intent extras, and lets the user bookmark it or add
 * ingredients to a shopping list kept in the local database. onCreate fills the views from the
 * extras, adds one tappable row per comma-separated ingredient and attaches listeners. It then
 * launches refreshFavouriteState, which sets the favourite icon and isFavourite from the
 * favrecipes table. The companion functions share state through the activity: recipeId keys the
 * insert, the delete and the exists query. isFavourite, which each of them sets, decides which
 * branch toggleFavourite takes next.
 */
package com.selrenex.friedricerecipes

import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import app.favourites.dao.FavRecipesPost
import app.favourites.dao.FavRecipesQuery
import app.favourites.dao.ShoppingListPost
import app.favourites.dao.ShoppingListQuery
import databinding.ActivityRecipeDetailBinding
import app.favourites.dao.DatabaseStore
import androidx.room.RoomSQLiteQuery
import app.recipe.ui.RecipeActionListener
import ui.RecipeButtonListener
import ui.RecipeInfoListener
import ui.RecipeShareListener

class RecipeDetailActivity : AppCompatActivity() {

    /**
     * False until refreshFavouriteState finishes, so a toggle before then takes the add path.
     */
    var isFavourite = false
    /**
     * Read from the "id" extra and left at 0 when that extra is missing.
     */
    var recipeId = DEFAULT_INT
    /**
     * Set in onCreate; every companion function writes to its views.
     */
    lateinit var binding: ActivityRecipeDetailBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecipeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        val mIngredients = intent.getStringExtra("ingredients")
        val mTitle = intent.getStringExtra("title")
        val mPrep = intent.getStringExtra("preperation")
        // With no "img" extra a fixed resource id is used; the same id goes on to the favourite
        // listeners.
        val mImg = intent.getIntExtra("img", 2131165334)
        binding.recipeImage.setImageResource(mImg)

        recipeId = intent.getIntExtra("id",DEFAULT_INT)
        Log.d("=======","===========mRecipeId:$recipeId")
        // servings and is_public default to 1; absent string extras come back as null.
        val mServings = intent.getIntExtra("servings",1)
        val mDuration = intent.getStringExtra("duration")
        val mTags = intent.getStringExtra("tags")
        val mCalories = intent.getStringExtra("calories")
        val mDate = intent.getStringExtra("date")
        val mAuthorId = intent.getStringExtra("auther_id")
        val mLikes = intent.getStringExtra("likes")
        val mPublic = intent.getIntExtra("is_public", 1)
        binding.titleText.text = mTitle
        binding.preparationText.text = mPrep

        binding.caloriesText.text = "$mCalories\nCalories"
        binding.servingsText.text = "$mServings\nServings"
        binding.durationText.text = "$mDuration\nMin"

        binding.infoButton.setOnClickListener(RecipeInfoListener(this, mTitle, mIngredients, mPrep))
        binding.shareButton.setOnClickListener(RecipeShareListener(this, 0, mTitle))

        // Splits on commas without trimming, so "rice, egg" gives "rice" and " egg". A null extra
        // adds no rows, and an empty string adds one empty row.
        mIngredients?.split(",")?.toTypedArray()?.forEachIndexed { index, s ->
            // rows alternate between the two ingredient layouts
            val view = if (index % 2 == 1) {
                layoutInflater.inflate(R.layout.item_recipe_ingredient, null) as TextView
            } else {
                layoutInflater.inflate(R.layout.item_recipe_ingredient_grey, null) as TextView
            }
            view.text = s
            view.setOnClickListener(RecipeActionListener(this,s, mTitle, 0))
            binding.ingredientsLayout.addView(view)
        }

        // The actionText listener gets the same arguments except the last, which is 1 here and 0
        // for the favourite button.
        binding.favouriteButton.setOnClickListener(RecipeButtonListener(this, mTitle, mIngredients, mServings, mImg, mDuration,
            mPrep, mCalories, DEFAULT_INT))
        binding.actionText.setOnClickListener(RecipeButtonListener(this, mTitle, mIngredients, mServings, mImg, mDuration,
            mPrep, mCalories, DEFAULT_INT + 1))

        lifecycleScope.launchWhenCreated {
            refreshFavouriteState(this@RecipeDetailActivity, recipeId)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * The branch depends on isFavourite as it stands now; the launched coroutine sets the flag
         * and the UI after its database call returns.
         */
        fun toggleFavourite(activity: RecipeDetailActivity, title: String, ingredients: String, servings: Int, imgId: Int, duration: String, preparation: String, calories: String) {
            if(activity.isFavourite) {
                activity.lifecycleScope.launchWhenCreated { removeFromFavourites(activity, activity.recipeId) }
            } else {
                activity.lifecycleScope.launchWhenCreated {addToFavourites(activity, title, ingredients, servings, imgId, duration, preparation, calories) }
            }
        }

        suspend fun addToFavourites(activity: RecipeDetailActivity, title: String, ingredients: String, servings: Int, imgId: Int, duration: String, preparation: String, calories: String) {
            Log.d("=========","==========addUnitsToDb")
            val db = DatabaseStore.get(activity).database().getRecipeDao()

            // The row uses activity.recipeId, the same id that removeFromFavourites deletes and
            // refreshFavouriteState checks.
            db?.insert(FavRecipesPost(activity.recipeId,  title, ingredients, servings, imgId, duration, preparation, calories))

            activity.binding.favouriteButton.setImageResource(R.drawable.ic_favorite_black)
            activity.binding.actionText.text = "Added to Favourites List"
            activity.isFavourite = true
            Snackbar.make(activity.binding.titleText, "Added To Favourite List!", Snackbar.LENGTH_LONG).show()
        }

        suspend fun removeFromFavourites(activity: RecipeDetailActivity, id: Int) {
            val db = DatabaseStore.get(activity).database().getRecipeDao()

            db?.delete(id)

            activity.binding.favouriteButton.setImageResource(R.drawable.ic_favorite)
            activity.binding.actionText.text = "Removed From Favourites List"
            activity.isFavourite = false
            Snackbar.make(activity.binding.titleText, "Removed From Favourite List!", Snackbar.LENGTH_LONG).show()
        }

        suspend fun refreshFavouriteState(activity: RecipeDetailActivity, id:Int) {
            val db = DatabaseStore.get(activity).database().getRecipeDao()
            // Stays false when the DAO is null, so the screen then shows the not-favourite state.
            var isFav = false
            db?.let {
                // EXISTS yields one row holding 1 or 0, and the read's result is cast to Boolean.
                val query = "SELECT EXISTS (SELECT 1 FROM favrecipes WHERE id = ?)"
                // acquire takes the number of ? placeholders, here 1; bind indexes start at 1.
                val sql = RoomSQLiteQuery.acquire(query, 1)
                sql.bindLong(1, id.toLong())

                isFav =  DatabaseStore.read(db.__db, CancellationSignal(), FavRecipesQuery(db, sql, 1)) as Boolean
            }
            if(isFav) {
                activity.binding.favouriteButton.setImageResource(R.drawable.ic_favorite_black)
                activity.binding.actionText.text = "Added to Favourites List"
                activity.isFavourite = true
            } else {
                activity.binding.favouriteButton.setImageResource(R.drawable.ic_favorite)
                activity.binding.actionText.text = "Add to Favourite"
                activity.isFavourite = false
            }
        }

        /**
         * Inserts the item only when no shopping_list row has the same title and recipe_id.
         * Otherwise it shows a snackbar and returns.
         */
        suspend fun addToShoppingList(activity: RecipeDetailActivity, title: String, dish: String, recipeId: Int) {
            val db = DatabaseStore.get(activity).database().getShoppingListDao()
            val item = ShoppingListPost(0, title, dish, recipeId, 0
            )
            var isAdded = false
            db?.let {
                val query = "SELECT EXISTS (SELECT 1 FROM shopping_list WHERE title = ? AND recipe_id = ?)"
                // Two placeholders, so title binds at index 1 and recipeId at index 2, in the
                // order they appear in the query.
                val sql = RoomSQLiteQuery.acquire(query, 2)
                sql.bindString(1, title)
                    sql.bindLong(2, recipeId.toLong())
                isAdded = DatabaseStore.read(db.__db, CancellationSignal(), ShoppingListQuery(db, sql, 1)) as Boolean
            }

            if(isAdded) {
                Snackbar.make(activity.binding.titleText, "Item Already Added To Shopping Cart!", Snackbar.LENGTH_SHORT).show()
                return
            }

            db?.let { it.insert(item) }
            Snackbar.make(activity.binding.titleText, "One Item Added To Shopping Cart!", Snackbar.LENGTH_SHORT).show()
        }
    }
}
