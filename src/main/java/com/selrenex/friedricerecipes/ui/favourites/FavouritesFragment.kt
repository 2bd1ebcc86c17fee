package com.selrenex.friedricerecipes.ui.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.favourites.dao.DatabaseStore
import com.selrenex.friedricerecipes.favourites.FavouritesDb
import databinding.ActivityFavRecipesBinding
import app.favourites.load.ItemAdapter
import app.favourites.load.FavouritesLoadTask

class FavouritesFragment : Fragment() {

    private var binding: ActivityFavRecipesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityFavRecipesBinding.inflate(inflater, container, false)
        // `binding` is assigned before the launch, and the load is cancelled with the view, so
        // `loadFavourites` can read it once it runs.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { FavouritesLoadTask(this@FavouritesFragment).run() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the destroyed view. A load still running was cancelled with the view's
        // lifecycle.
        binding = null
    }

    companion object {
    @JvmStatic
    suspend fun loadFavourites(fragment: FavouritesFragment?) = with(fragment!!) {
        // `activity` is null when the fragment is detached, and then both `db` and
        // `favouriteItems` stay null.
        val db: FavouritesDb? = activity?.let { DatabaseStore.get(it).database() }
        val favouriteItems = db?.getRecipeDao()?.getAll()

        binding!!.recyclerView.adapter =
            activity?.let { ItemAdapter(favouriteItems!!, it) }
        if (favouriteItems != null && favouriteItems.isEmpty()) binding!!.emptyView.visibility =
            View.VISIBLE
    }
    }
}
