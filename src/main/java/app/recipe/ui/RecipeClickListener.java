/*
 * Builds an explicit Intent to RecipeDetailActivity from the tapped favourite and starts it from
 * the adapter's context. The extra keys, preperation included as written, must match the keys
 * RecipeDetailActivity reads. A key spelled differently there would arrive as missing.
 */
package app.recipe.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.favourites.dao.FavRecipesPost;
import app.favourites.load.ItemAdapter;

import com.selrenex.friedricerecipes.RecipeDetailActivity;

/**
 * Kind 1: a favourite row opens its recipe with the extras the home list sends.
 */
public final class RecipeClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int kind;
    public final FavRecipesPost item;

    public RecipeClickListener(ItemAdapter adapter, int kind, FavRecipesPost item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtra("title", item.title);
        intent.putExtra("ingredients", item.ingredients);
        intent.putExtra("preperation", item.preperation);
        // id, img and servings are put as ints, so the receiver must read them as int extras.
        intent.putExtra("id", item.id);
        intent.putExtra("img", item.imgId);
        intent.putExtra("servings", item.servings);
        // calories and duration go as strings, matching their TEXT columns.
        intent.putExtra("calories", item.calories);
        intent.putExtra("duration", item.duration);
        context.startActivity(intent);
    }
}
