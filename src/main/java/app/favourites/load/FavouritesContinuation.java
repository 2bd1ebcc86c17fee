package app.favourites.load;

import B1.d;
import D1.c_2;

import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment;

/**
 * Suspended state for FavouritesFragment.loadFavourites; result and label carry where to resume.
 */
public final class FavouritesContinuation extends c_2 {
    public FavouritesFragment fragment;
    public Object result;
    public int label;
    public final FavouritesFragment this$0;

    public FavouritesContinuation(FavouritesFragment favouritesFragment, d completion)
    {
        super(completion);
        this.this$0 = favouritesFragment;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so loadFavourites reuses this
        // object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return FavouritesFragment.loadFavourites(this.this$0, this);
    }
}
