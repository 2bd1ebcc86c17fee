/*
 * Holds the image and title views of one home-grid tile, looked up once at creation so
 * ItemAdapter's binding only fills them; it uses the same two view ids as RecipeViewHolder.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import K1.f_2;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeItemViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView thumbnail;
    public final TextView title;
    
    public HomeItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296752);
        f_2.e("view.findViewById(R.id.thumbnail)", findViewById);
        this.thumbnail = (ImageView)findViewById;
        View findViewById2 = view.findViewById(2131296754);
        f_2.e("view.findViewById(R.id.title)", findViewById2);
        this.title = (TextView)findViewById2;
    }
}
