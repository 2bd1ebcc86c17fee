/*
 * Adapts a list to a RecyclerView in one of two modes, fixed by which constructor runs and never
 * changed afterwards. getItemViewType, onCreateViewHolder and onBindViewHolder each switch on that
 * mode. Favourites rows use RecipeViewHolder. Home mode creates a tile or send-button holder from
 * each item's type, binds by position, and treats the list's last entry as the button.
 */
package app.favourites.load;

import K1.f_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.favourites.dao.FavRecipesPost;

import app.recipe.ui.RecipeClickListener;
import app.ui.home.HomeItem;
import app.ui.home.HomeItemClickListener;
import app.ui.home.HomeItemViewHolder;
import app.ui.home.SendButtonViewHolder;

/**
 * Serves two lists chosen by constructor: viewType 0 shows FavRecipesPost rows, viewType 1 shows
 * HomeItem tiles ending in a send button.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The element type depends on the mode, FavRecipesPost in mode 0 and HomeItem in mode 1, and
     * the binding code casts without checking.
     */
    public final List items;
    public final Context context;
    public final int viewType;

    @Override
    public final int getItemCount() 
    {
        switch (viewType) 
        {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Home mode; values should hold HomeItem entries whose last one is the send-button item, as
     * HomeItems.items does.
     */
    public ItemAdapter(FragmentActivity activity, ArrayList values) 
    {
        super();
        this.viewType = 1;
        f_2.f("values", values);
        this.context = activity;
        this.items = values;
    }

    @Override
    public int getItemViewType(int position) 
    {
        switch (viewType) {
            case 1:
                // Home mode returns each item's own view type, 2 for tiles and 3 for the last
                // item, which picks the layout in onCreateViewHolder().
                return ((HomeItem) items.get(position)).viewType;
            default:
                // In favourites mode every row gets the base adapter's type 0, and
                // onCreateViewHolder ignores that argument in this mode anyway.
                return super.getItemViewType(position);
        }
    }

    /**
     * Favourites mode; the list is kept as given rather than copied, so later changes to it appear
     * once the adapter is notified.
     */
    public ItemAdapter(List list, FragmentActivity activity) 
    {
        super();
        this.viewType = 0;
        f_2.f("mCxt", activity);
        this.items = list;
        this.context = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) 
    {
        switch (this.viewType) {
            case 0:
                f_2.f("parent", recyclerView);
                View itemView = LayoutInflater.from(recyclerView.getContext()).
                        inflate(2131492912, recyclerView, false);

                f_2.e("view", itemView);
                return new RecipeViewHolder(itemView);

            default:
                f_2.f("parent", recyclerView);
                View homeView;
                RecyclerView.ViewHolder baseViewHolder;

                // Only type 2 gets a tile; every other type, 3 included, gets the send-button
                // layout.
                if (viewType == 2)
                {
                    homeView = LayoutInflater.from(recyclerView.getContext()).
                            inflate(2131492979, recyclerView, false);

                    f_2.e("view", homeView);
                    baseViewHolder = new HomeItemViewHolder(homeView);
                }
                else
                {
                    homeView = LayoutInflater.from(recyclerView.getContext()).
                            inflate(2131492978, recyclerView, false);

                    f_2.e("view", homeView);
                    baseViewHolder = new SendButtonViewHolder(homeView);
                }
                return baseViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i)
    {
        switch (viewType)
        {
            case 0:
                RecipeViewHolder recipeViewHolder = (RecipeViewHolder)baseViewHolder;
                FavRecipesPost item = ((FavRecipesPost) items.get(i));
                String title = item.title;
                recipeViewHolder.title.setText(title);
                recipeViewHolder.thumbnail.setImageResource(item.imgId);
                // The listener captures the adapter and the bound item, so a recycled holder gets
                // a fresh listener on each bind.
                recipeViewHolder.itemView.setOnClickListener(new RecipeClickListener(this, 1, item));
                break;

            default:
                // Binding chooses the holder by position, not by type, so the last entry must be
                // the only one whose viewType isn't 2; otherwise the cast here or below fails.
                if (i == items.size() - 1)
                {
                    SendButtonViewHolder sendButtonViewHolder = (SendButtonViewHolder)baseViewHolder;
                    sendButtonViewHolder.sendButton.setOnClickListener(new ItemClickListener(4, this));
                }
                else
                {
                    HomeItem homeItem = (HomeItem) items.get(i);
                    ((HomeItemViewHolder)baseViewHolder).thumbnail.setImageResource(homeItem.image);
                    // HomeItem.title holds a string resource id, resolved through the adapter's
                    // context.
                    String myString = context.getResources().getString(homeItem.title);
                    ((HomeItemViewHolder)baseViewHolder).title.setText(myString);
                    ((HomeItemViewHolder)baseViewHolder).itemView.setOnClickListener(new HomeItemClickListener(this, i, homeItem));
                }
                break;
        }
    }
}
