/*
 * Keeps a copy of the recipe's fields, taken when the listener is built, and passes all of them to
 * RecipeDetailActivity's companion toggleFavourite on every click. The fields are final, so each
 * toggle saves the values the screen was given.
 */
package ui;

import android.view.View;

import com.selrenex.friedricerecipes.RecipeDetailActivity;

/**
 * The favourite button (kind 0) and the action text (kind 1): both toggle the recipe's favourite.
 */
public final class RecipeButtonListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final String title;
    public final String ingredients;
    public final int servings;
    public final int imgId;
    public final String duration;
    public final String preparation;
    public final String calories;
    public final int kind;

    public RecipeButtonListener(RecipeDetailActivity activity, String title, String ingredients, int servings, int imgId,
                                String duration, String preparation, String calories, int kind) {
        this.activity = activity;
        this.title = title;
        this.ingredients = ingredients;
        this.servings = servings;
        this.imgId = imgId;
        this.duration = duration;
        this.preparation = preparation;
        this.calories = calories;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match toggleFavourite's parameters. Title, ingredients,
        // duration, preparation and calories are all Strings, so swapping two of them would still
        // compile.
        RecipeDetailActivity.Companion.toggleFavourite(activity, title, ingredients, servings, imgId, duration, preparation, calories);
    }
}
