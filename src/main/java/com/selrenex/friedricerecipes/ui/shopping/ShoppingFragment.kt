/*
 * Shows shopping list items in a fragment, starting a `ShoppingLoadTask` when the view is created
 * and a `ShoppingRefreshTask` when an item triggers `itemCallback`. `loadShoppingItems` reads the
 * DAO and puts a `FavouritesAdapter` on the shared `binding`. `binding` is non-null only between
 * `onCreateView` and `onDestroyView`. Both tasks run in the view lifecycle scope, so they are
 * cancelled when the view is destroyed.
 */
package com.selrenex.friedricerecipes.ui.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.favourites.dao.DatabaseStore
import com.selrenex.friedricerecipes.favourites.FavouritesDb
import databinding.ActivityFavRecipesBinding
import app.favourites.tasks.FavouritesAdapter
import app.favourites.tasks.ShoppingLoadTask
import app.favourites.tasks.ShoppingRefreshTask

class ShoppingFragment : Fragment() {

    /**
     * This stays null outside the view's lifetime, and every access asserts it with `!!`.
     */
    private var binding: ActivityFavRecipesBinding? = null

    // Reloads the shopping list while the view exists.
    private val itemCallback: () -> Unit = {
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launchWhenCreated { ShoppingRefreshTask(this@ShoppingFragment).run() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityFavRecipesBinding.inflate(inflater, container, false)
        // `binding` is set before the launch, and the load is cancelled with the view, so
        // `loadShoppingItems` finds it non-null.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { ShoppingLoadTask(this@ShoppingFragment).run() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loads still running were cancelled with the view's lifecycle.
        binding = null
    }

    companion object {
    @JvmStatic
    suspend fun loadShoppingItems(fragment: ShoppingFragment?) = with(fragment!!) {
        // When the fragment has no activity, `db` is null and so is `shoppingItems`.
        val db: FavouritesDb? = activity?.let { DatabaseStore.get(it).database() }
        val shoppingItems = db?.getShoppingListDao()?.shoppingListItems()

        // With no activity the adapter is set to null. With an activity, `shoppingItems!!` throws
        // if the DAO gave null.
        binding!!.recyclerView.adapter =
            activity?.let { FavouritesAdapter(shoppingItems!!, it, itemCallback) }
        // Only a non-null, empty list makes the empty view visible.
        if (shoppingItems != null && shoppingItems.isEmpty()) binding!!.emptyView.visibility =
            View.VISIBLE
    }
    }
}
