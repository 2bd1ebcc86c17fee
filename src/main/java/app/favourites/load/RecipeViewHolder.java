package app.favourites.load;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the thumbnail and title views of one favourite recipe row.
 */
public final class RecipeViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView thumbnail;
    public final TextView title;
    public RecipeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296752);
        // Fails right away with the id's name if the layout lacks the view, instead of a later
        // null dereference.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.thumbnail)");
        this.thumbnail = (ImageView)findViewById;
        View findViewById2 = view.findViewById(2131296754);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.title)");
        this.title = (TextView)findViewById2;
    }
}
