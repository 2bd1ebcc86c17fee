/*
 * On each click, builds and shows a new AlertDialog from the recipe fields captured at
 * construction. The activity is both the dialog's context and, together with the title, what the
 * report listener receives.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.feedback.NoOpClickListener;
import app.feedback.ReportEmailClickListener;

import com.selrenex.friedricerecipes.RecipeDetailActivity;

/**
 * Shows the recipe in a dialog whose report button mails a report about it.
 */
public final class RecipeInfoListener implements View.OnClickListener {
    public final RecipeDetailActivity activity;
    public final String title;
    public final String ingredients;
    public final String preparation;

    public RecipeInfoListener(RecipeDetailActivity activity, String title, String ingredients, String preparation) {
        this.activity = activity;
        this.title = title;
        this.ingredients = ingredients;
        this.preparation = preparation;
    }

    @Override
    public final void onClick(View view) {
        // For example, ingredients "rice,egg" and preparation "Fry." show as "Ingredients:
        // rice,egg", a blank line, then "Fry.". AlertDialog buttons dismiss the dialog themselves,
        // so Close needs no action of its own.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("Ingredients: " + ingredients + "\n\n" + preparation)
                .setPositiveButton("Report", new ReportEmailClickListener(activity, title))
                .setNegativeButton("Close", new NoOpClickListener())
                .show();
    }
}
