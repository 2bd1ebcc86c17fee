/*
 * Shows the shopping list in a RecyclerView and reloads it from the database each time the
 * activity resumes and whenever an item triggers `itemCallback`. `onCreate` must set `binding`
 * before any load runs. After that, each load path calls `loadShoppingList`, which queries the
 * shopping list DAO, installs a new `FavouritesAdapter` that is given the same callback, and shows
 * or hides the empty view.
 */
package com.selrenex.friedricerecipes

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.favourites.dao.DatabaseStore
import com.selrenex.friedricerecipes.favourites.FavouritesDb
import databinding.ActivityFavRecipesBinding
import app.favourites.tasks.FavouritesAdapter

class ShoppingListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFavRecipesBinding

    // Reloads the shopping list.
    private val itemCallback: () -> Unit = {
        lifecycleScope.launchWhenCreated { loadShoppingList() }
    }

    /**
     * Up navigation behaves like Back, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavRecipesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // `!!` throws if the window has no support action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Shopping List"
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenCreated { loadShoppingList() }
    }

    private suspend fun loadShoppingList() {
        val db: FavouritesDb = DatabaseStore.get(this).database()
        val data = db.getShoppingListDao()?.shoppingListItems()
        // `data!!` throws when the DAO is null. Each load replaces the previous adapter.
        val adapter = FavouritesAdapter(data!!, this, itemCallback)
        binding.recyclerView.adapter = adapter

        // The empty view is shown and also hidden again, so a list that fills up later clears it.
        binding.emptyView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }
}
