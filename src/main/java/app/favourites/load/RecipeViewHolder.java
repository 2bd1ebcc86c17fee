/*
 * Holds the thumbnail and title views of one favourites row, looked up once when the holder is
 * created so binding only sets their content; it uses the same two view ids as HomeItemViewHolder.
 */
package app.favourites.load;

import K1.f_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecipeViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView thumbnail;
    public final TextView title;
    public RecipeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296752);
        f_2.e("view.findViewById(R.id.thumbnail)", findViewById);
        this.thumbnail = (ImageView)findViewById;
        View findViewById2 = view.findViewById(2131296754);
        f_2.e("view.findViewById(R.id.title)", findViewById2);
        this.title = (TextView)findViewById2;
    }
}
