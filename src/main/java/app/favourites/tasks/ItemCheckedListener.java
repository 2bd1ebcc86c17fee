/*
 * Reacts to a row's checkbox being toggled. It first updates the title's strike-through on the
 * calling thread. It then launches a FavouriteUpdateTask with the new checked state, for the same
 * adapter and item, in a fresh scope on the main dispatcher. The holder, adapter and item are
 * fixed at construction, so one listener serves one bound row.
 */
package app.favourites.tasks;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.graphics.Paint;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

import K1.f_2;

import app.favourites.dao.ShoppingListPost;

import android.widget.CompoundButton;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder holder;
    public final ShoppingListPost item;
    public final FavouritesAdapter adapter;

    public ItemCheckedListener(ItemViewHolder holder, FavouritesAdapter adapter, ShoppingListPost item) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        f_2.f("mChkBox", compoundButton);
        MainCoroutineDispatcher context = Dispatchers.getMain();
        // A scope whose context has no Job element gets a new Job added, so the launched task
        // always has one.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(context);
        // strike the title through while the item is checked
        this.holder.title.setPaintFlags(isChecked ? this.holder.title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : this.holder.title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Each toggle builds a new scope and launches on its own, so quick repeated toggles can
        // start several update tasks, and nothing here cancels an earlier one.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavouriteUpdateTask(this.adapter, this.item, isChecked).run(continuation));
    }
}
