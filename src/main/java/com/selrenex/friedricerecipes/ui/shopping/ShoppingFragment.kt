package com.selrenex.friedricerecipes.ui.shopping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selrenex.friedricerecipes.favourites.FavouritesDb
import databinding.ActivityFavRecipesBinding
import app.favourites.tasks.FavouritesAdapter

class ShoppingFragment : Fragment() {

    private var binding: ActivityFavRecipesBinding? = null

    // Reloads the shopping list.
    private val itemCallback: () -> Unit = {
        lifecycleScope.launchWhenCreated { loadShoppingItems() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityFavRecipesBinding.inflate(inflater, container, false)
        // `binding` is set before the launch, so `loadShoppingItems` finds it non-null unless the
        // view was destroyed first.
        lifecycleScope.launchWhenCreated { loadShoppingItems() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any load that finishes after this point throws on `binding!!`.
        binding = null
    }

    private suspend fun loadShoppingItems() {
        val db: FavouritesDb? = activity?.let { n0.d.a(it).a() }
        val shoppingItems = db?.shoppingListDao()?.shoppingListItems()

        binding!!.recyclerView.adapter =
            activity?.let { FavouritesAdapter(shoppingItems!!, it, itemCallback) }
        if (shoppingItems != null && shoppingItems.isEmpty()) binding!!.emptyView.visibility =
            View.VISIBLE
    }
}
