/*
 * Fills the home screen's RecyclerView with HomeItems through an ItemAdapter, on a grid whose span
 * sizes come from HomeSpanSizeLookup. The column count is read from the fragment arguments in
 * onCreate, so it is fixed before onCreateView builds the layout.
 */
package com.selrenex.friedricerecipes.ui.home;

import K1.f_2;

import app.favourites.load.ItemAdapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.selrenex.friedricerecipes.R;

import androidx.fragment.app.FragmentActivity;

import app.ui.home.HomeItems;
import app.ui.home.HomeSpanSizeLookup;

import java.util.ArrayList;

public final class HomeFragment extends Fragment {

    /**
     * This is the grid span count and must be at least 1, because GridLayoutManager rejects
     * smaller counts.
     */
    public int columnCount = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without "column-count" the default of 2 stays.
            columnCount = arguments.getInt("column-count", columnCount);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        f_2.f("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // If the layout root is not a RecyclerView, the inflated view is returned with no adapter
        // or layout manager.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            ArrayList homeItems = HomeItems.items;
            FragmentActivity activity = getActivity();
            final ItemAdapter itemAdapter;
            // Without an activity, both the adapter and the span lookup get null.
            if (activity != null) {
                itemAdapter = new ItemAdapter(activity, homeItems);
            } else {
                itemAdapter = null;
            }
            final RecyclerView.LayoutManager layoutManager;
            if (columnCount <= 1) {
                recyclerView.getContext();
                layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            } else {
                recyclerView.getContext();
                layoutManager = new GridLayoutManager(recyclerView.getContext(), columnCount);
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.getContext();
            // Whichever manager was set above is replaced here, so the list always ends up as a
            // grid of columnCount spans sized by HomeSpanSizeLookup.
            GridLayoutManager gridLayout = new GridLayoutManager(recyclerView.getContext(), columnCount);
            gridLayout.setSpanSizeLookup(new HomeSpanSizeLookup(itemAdapter));
            recyclerView.setLayoutManager(gridLayout);
            recyclerView.setAdapter(itemAdapter);
        }
        return view;
    }
}
