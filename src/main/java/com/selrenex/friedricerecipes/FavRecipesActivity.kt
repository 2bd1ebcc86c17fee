/*
 * Lists the saved favourite recipes, with an empty view when there are none. onCreate inflates the
 * binding and turns on the up arrow. Each onResume launches loadFavourites, which reads every row
 * through the recipe DAO, puts them in an ItemAdapter and sets the empty view. Because loading
 * runs on every resume, coming back from a detail screen shows the current set.
 */
package com.selrenex.friedricerecipes

import app.favourites.load.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import databinding.ActivityFavRecipesBinding
import app.favourites.dao.DatabaseStore

class FavRecipesActivity : AppCompatActivity() {

    /**
     * Set in onCreate, and loadFavourites writes to its views, so loading must not start before
     * onCreate.
     */
    lateinit var binding: ActivityFavRecipesBinding

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavRecipesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        supportActionBar?.title = "Bookmarked Recipes"
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenCreated {
            loadFavourites(this@FavRecipesActivity)
        }
    }

    companion object {
        suspend fun loadFavourites(activity: FavRecipesActivity) {

            var db = DatabaseStore.get(activity)
            val recipes = db.database().getRecipeDao()?.getAll()

            // Each load builds a new adapter instead of updating the old one.
            val adapter = ItemAdapter(recipes!!, activity)
            activity.binding.recyclerView.adapter = adapter

            // The empty view shows only while the list is empty.
            if(recipes.isEmpty()) {
                activity.binding.emptyView.visibility = View.VISIBLE
            } else {
                activity.binding.emptyView.visibility = View.GONE
            }
        }
    }
}
