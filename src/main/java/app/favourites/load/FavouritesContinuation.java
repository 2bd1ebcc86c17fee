/*
 * Carries the paused state of FavouritesFragment.loadFavourites between suspensions: the resumed
 * value goes into result, the sign bit of label is set, and the same continuation is passed back
 * into loadFavourites for that fragment.
 */
package app.favourites.load;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.selrenex.friedricerecipes.ui.favourites.FavouritesFragment;

public final class FavouritesContinuation extends ContinuationImpl {
    public FavouritesFragment fragment;
    public Object result;
    public int label;
    public final FavouritesFragment this$0;

    public FavouritesContinuation(FavouritesFragment favouritesFragment, Continuation completion)
    {
        super(completion);
        this.this$0 = favouritesFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FavouritesFragment.loadFavourites(this.this$0, this);
    }
}
