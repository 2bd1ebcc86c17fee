package app.ui.home;

import K1.f_2;

import R1.j_2;

import S1.A_2;
import S1.S_2;
import S1.r_2;
import S1.u_2;

import T1.c_2;

import W1.n_2;

import Z1.k_2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.selrenex.friedricerecipes.RecipeDetailActivity;

import m0.z_2;

import app.favourites.dao.ShoppingListPost;
import app.favourites.load.ItemAdapter;
import app.favourites.tasks.FavouriteStatusTask;
import app.favourites.tasks.FavouritesAdapter;

/**
 * One listener class for two adapters: kind 0 opens recipe detail from a home tile, kind 1 starts
 * a favourite-status task.
 */
public final class HomeItemClickListener implements View.OnClickListener
{
    public final z_2 owner;
    public final Object payload;
    public final int position;
    public final int kind;

    public HomeItemClickListener(ItemAdapter itemAdapter, int i, HomeItem item) {
        kind = 0;
        owner = itemAdapter;
        this.position = i;
        payload = item;
    }

    @Override
    public final void onClick(View view)
    {
        int i = position;
        Object value = payload;
        z_2 adapter = owner;
        switch (kind)
        {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                f_2.f("this$0", itemAdapter);
                HomeItem item = (HomeItem) value;
                f_2.f("$item", item);
                // The item is fetched again by position and used for the title; it equals $item
                // only while the list is unchanged.
                HomeItem homeItem = (HomeItem) itemAdapter.items.get(i);
                Context context = itemAdapter.context;
                Intent intent = new Intent(context, RecipeDetailActivity.class);

                String string = context.getResources().getString(item.description);
                f_2.e("context.resources.getString(item.description)", string);
                // The description must split on "__" into at least three parts: ingredients,
                // preparation, and a "|"-separated detail string.
                String[] arrItems = (String[]) j_2.A0(string, new String[]{ "__" }).toArray(new String[0]);
                // Reads index 2 before any check, so a description with fewer than three parts
                // throws here.
                Log.d("=======", "===========arrItems[2]: " + (arrItems != null ? arrItems[2] : null));

                String str;
                String[] details = null;
                if (arrItems != null && (str = arrItems[2]) != null) {
                    // Details are id, servings, calories, duration in that order; the first two
                    // must parse as integers or parseInt throws.
                    details = (String[]) j_2.A0(str, new String[]{ "|" }).toArray(new String[0]);
                }
                intent.putExtra("title",context.getResources().getString(homeItem.title));
                intent.putExtra("ingredients",arrItems != null ? arrItems[0] : null);
                intent.putExtra("preperation",arrItems != null ? arrItems[1] : null);
                if (details != null) {
                    String idText = details[0];
                    if (idText != null) {
                        intent.putExtra("id", Integer.parseInt(idText));
                    }
                }
                intent.putExtra("img",item.image);
                if (details != null) {
                    String servingsText = details[1];
                    if (servingsText != null) {
                        intent.putExtra("servings", Integer.parseInt(servingsText));
                    }
                }
                intent.putExtra("calories",details != null ? details[2] : null);
                intent.putExtra("duration", details != null ? details[3] : null);
                context.startActivity(intent);
                break;

            default:
                FavouritesAdapter favouritesAdapter = (FavouritesAdapter)adapter;
                f_2.f("this$0", favouritesAdapter);

                ShoppingListPost item2 = (ShoppingListPost) value;
                f_2.f("$item", item2);

                Y1.d dispatcher = A_2.a;
                c_2 baseContext = n_2.a;
                // adds a new job to the context when it has none
                u_2.h(new W1.d(baseContext.f(r_2.b) == null ? k_2.Z(baseContext, new S_2(null)) : baseContext),
                        null, new FavouriteStatusTask(favouritesAdapter, item2, i, null), 3);
                break;
        }
    }
    
    public HomeItemClickListener(FavouritesAdapter favouritesAdapter, ShoppingListPost shoppingListPost, int i) {
        kind = 1;
        owner = favouritesAdapter;
        this.payload = shoppingListPost;
        this.position = i;
    }
}
