/*
 * Inflates the recipe detail layout and caches each of its views, each found by id from the
 * ScrollView root. An id missing from the layout leaves its field null. A view whose class differs
 * from the field type throws ClassCastException on assignment, so a layout mismatch shows up as
 * soon as the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrenex.friedricerecipes.R;

/**
 * View binding of activity_recipe_detail.
 */
public final class ActivityRecipeDetailBinding {
    public final ScrollView root;
    public final ImageView recipeImage;
    public final TextView titleText;
    public final TextView preparationText;
    public final TextView caloriesText;
    public final TextView servingsText;
    public final TextView durationText;
    public final Button infoButton;
    public final Button shareButton;
    public final LinearLayout ingredientsLayout;
    public final ImageView favouriteButton;
    public final TextView actionText;

    /**
     * The constructor is private, so inflate is the only way in, and the views are ready before
     * any caller sees the binding.
     */
    private ActivityRecipeDetailBinding(ScrollView root) {
        this.root = root;
        this.recipeImage = root.findViewById(R.id.recipeImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.preparationText = root.findViewById(R.id.preparationText);
        this.caloriesText = root.findViewById(R.id.caloriesText);
        this.servingsText = root.findViewById(R.id.servingsText);
        this.durationText = root.findViewById(R.id.durationText);
        this.infoButton = root.findViewById(R.id.infoButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.ingredientsLayout = root.findViewById(R.id.ingredientsLayout);
        this.favouriteButton = root.findViewById(R.id.favouriteButton);
        this.actionText = root.findViewById(R.id.actionText);
    }

    public static ActivityRecipeDetailBinding inflate(LayoutInflater inflater) {
        // The cast requires the root of activity_recipe_detail to be a ScrollView. Because null is
        // passed as the parent, the root's layout_ attributes are ignored until it is added to a
        // window, for example through setContentView.
        return new ActivityRecipeDetailBinding((ScrollView) inflater.inflate(R.layout.activity_recipe_detail, null, false));
    }
}
