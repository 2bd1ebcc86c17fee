/*
 * Carries the suspended state of ShoppingFragment.loadShoppingItems. On resumption, invokeSuspend
 * stores the result and calls back into that method with this same object, so the method continues
 * from its saved label rather than restarting.
 */
package app.favourites.tasks;

import com.selrenex.friedricerecipes.ui.shopping.ShoppingFragment;

public final class ShoppingFragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ShoppingFragment fragment;

    public ShoppingFragment fragmentRef;

    public Object result;

    public int label;

    public ShoppingFragmentContinuation(ShoppingFragment shoppingFragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fragment = shoppingFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed so the suspended call picks up its saved state
        this.label |= Integer.MIN_VALUE;
        return ShoppingFragment.loadShoppingItems(this.fragment, this);
    }
}
