package app.favourites.tasks;

/**
 * Saved state for one suspended run of FavouritesAdapter.refreshFavouriteStatus, kept between
 * suspension points.
 */
public final class ShoppingAdapterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FavouritesAdapter adapter;

    public FavouritesAdapter adapterRef;

    public Object result;

    public int label;

    public ShoppingAdapterContinuation(FavouritesAdapter adapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed so the suspended call picks up its saved state
        this.label |= Integer.MIN_VALUE;
        // The two zero arguments don't count here; the flagged label makes the call resume from
        // its saved state.
        return FavouritesAdapter.refreshFavouriteStatus(this.adapter, 0, 0, this);
    }
}
