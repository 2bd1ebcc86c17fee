package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the image and title views of one home tile.
 */
public final class HomeItemViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView thumbnail;
    public final TextView title;
    
    public HomeItemViewHolder(View view) {
        super(view);
        // Same view ids as the favourites row, so both layouts must declare them.
        View findViewById = view.findViewById(2131296752);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.thumbnail)");
        this.thumbnail = (ImageView)findViewById;
        View findViewById2 = view.findViewById(2131296754);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.title)");
        this.title = (TextView)findViewById2;
    }
}
