/*
 * Handles clicks for two different adapters, chosen by which constructor set kind. For a home tile
 * it resolves the entry's description string, splits it into recipe parts and starts
 * RecipeDetailActivity with them as extras. For a favourites entry it launches a main-thread
 * coroutine running FavouriteStatusTask for that item and position.
 */
package app.ui.home;

import K1.f_2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.selrenex.friedricerecipes.RecipeDetailActivity;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.favourites.dao.ShoppingListPost;
import app.favourites.load.ItemAdapter;
import app.favourites.tasks.FavouriteStatusTask;
import app.favourites.tasks.FavouritesAdapter;

public final class HomeItemClickListener implements View.OnClickListener
{
    public final RecyclerView.Adapter owner;
    public final Object payload;
    public final int position;
    /**
     * 0 comes from the ItemAdapter constructor and 1 from the FavouritesAdapter one; onClick casts
     * owner and payload according to it.
     */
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
        RecyclerView.Adapter adapter = owner;
        switch (kind)
        {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                f_2.f("this$0", itemAdapter);
                HomeItem item = (HomeItem) value;
                f_2.f("$item", item);
                // The title is read from the adapter's entry at the clicked position, while image
                // and description come from the captured item; both are the same entry unless the
                // list changed after binding.
                HomeItem homeItem = (HomeItem) itemAdapter.items.get(i);
                Context context = itemAdapter.context;
                Intent intent = new Intent(context, RecipeDetailActivity.class);

                String string = context.getResources().getString(item.description);
                f_2.e("context.resources.getString(item.description)", string);
                // The description must split on "__" into at least three parts: ingredients,
                // preparation and a details field, and with fewer, indexing arrItems[2] throws.
                // Example: "rice, egg__fry__7|2|450|20 min" gives "rice, egg", "fry" and
                // "7|2|450|20 min".
                String[] arrItems = (String[]) StringsKt.split(string, new String[]{ "__" }, false, 0).toArray(new String[0]);
                Log.d("=======", "===========arrItems[2]: " + (arrItems != null ? arrItems[2] : null));

                String str;
                String[] details = null;
                if (arrItems != null && (str = arrItems[2]) != null) {
                    // Details must split on "|" into at least four parts, id, servings, calories
                    // and duration; continuing the example, these are 7, 2, "450" and "20 min".
                    details = (String[]) StringsKt.split(str, new String[]{ "|" }, false, 0).toArray(new String[0]);
                }
                intent.putExtra("title",context.getResources().getString(homeItem.title));
                intent.putExtra("ingredients",arrItems != null ? arrItems[0] : null);
                intent.putExtra("preperation",arrItems != null ? arrItems[1] : null);
                if (details != null) {
                    // Id and servings go out as ints, so a non-numeric part throws
                    // NumberFormatException before the activity starts; calories and duration stay
                    // strings.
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

                // The scope is made per click on the main dispatcher and the job is not kept, so
                // nothing in this class can wait for it or cancel it.
                MainCoroutineDispatcher baseContext = Dispatchers.getMain();
                // adds a new job to the context when it has none
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(baseContext),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavouriteStatusTask(favouritesAdapter, item2, i).run(continuation));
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
