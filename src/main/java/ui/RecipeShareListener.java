/*
 * Sends a plain-text ACTION_SEND with the title as subject and a one-line invitation as text.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.selrenex.friedricerecipes.R;
import com.selrenex.friedricerecipes.RecipeDetailActivity;

/**
 * Shares the recipe's name as text.
 */
public final class RecipeShareListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final int kind;
    public final String title;

    public RecipeShareListener(RecipeDetailActivity activity, int kind, String title) {
        this.activity = activity;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // For example, "Egg Fried Rice" gives "Try Egg Fried Rice from " followed by the app_name
        // string. A null title appears as the word null.
        intent.putExtra(Intent.EXTRA_TEXT, "Try " + title + " from " + activity.getString(R.string.app_name));
        // This is started with no chooser, and startActivity throws ActivityNotFoundException if
        // no app takes text/plain.
        activity.startActivity(intent);
    }
}
