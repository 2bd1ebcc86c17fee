package app.favourites.tasks;

import S1.A_2;
import S1.S_2;
import S1.r_2;
import S1.u_2;

import W1.n_2;

import Z1.k_2;

import K1.f_2;

import app.favourites.dao.ShoppingListPost;

import android.widget.CompoundButton;

/**
 * Applies a checkbox change to one shopping item: restyles the title at once and hands the stored
 * update to a background coroutine.
 */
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
        Y1.d main = A_2.a;
        T1.c_2 context = n_2.a;
        // A scope whose context has no r_2.b element gets a new S_2 added, so the launched task
        // always has one.
        W1.d coroutineScope = new W1.d(context.f(r_2.b) == null ? k_2.Z(context, new S_2(null)) : context);
        // strike the title through while the item is checked
        this.holder.title.setPaintFlags(isChecked ? this.holder.title.getPaintFlags() | 16 : this.holder.title.getPaintFlags() & -17);
        u_2.h(coroutineScope, null, new FavouriteUpdateTask(this.adapter, this.item, isChecked, null), 3);
    }
}
