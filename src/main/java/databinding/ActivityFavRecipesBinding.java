/*
 * Inflates activity_fav_recipes and looks up its list and empty-state views once. Both screens
 * that share the layout then use these fields instead of repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrenex.friedricerecipes.R;

/**
 * View binding of activity_fav_recipes, the list screen shared by favourites and shopping.
 */
public final class ActivityFavRecipesBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private ActivityFavRecipesBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, so a missing view shows up later
        // as a null field, not here.
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
    }

    public static ActivityFavRecipesBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root element's layout_ attributes are not applied until the view
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityFavRecipesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fav_recipes, parent, false);
        // The cast requires the layout's root element to be a FrameLayout. Otherwise it throws
        // ClassCastException.
        return new ActivityFavRecipesBinding((FrameLayout) root);
    }
}
