/*
 * Holds the four child views of one favourites row. They are looked up by id once, in the
 * constructor, so binding code can reuse them without searching the view tree again.
 */
package app.favourites.tasks;

import K1.f_2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrenex.friedricerecipes.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkTitle;

    public final ImageView deleteButton;

    public final TextView subtitle;

    public final TextView title;

    public ItemViewHolder(View view) {
        super(view);
        // Each lookup is cast straight to a widget type. The layout must therefore supply a
        // CheckBox for chkTitle, TextViews for subtitle and txtTitle, and an ImageView for
        // btnDelete, or construction throws ClassCastException.
        View findViewById = view.findViewById(R.id.chkTitle);
        f_2.e("view.findViewById(R.id.chkTitle)", findViewById);
        this.checkTitle = (CheckBox) findViewById;
        View findViewById2 = view.findViewById(R.id.subtitle);
        f_2.e("view.findViewById(R.id.subtitle)", findViewById2);
        this.subtitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.txtTitle);
        f_2.e("view.findViewById(R.id.txtTitle)", findViewById3);
        this.title = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.btnDelete);
        f_2.e("view.findViewById(R.id.btnDelete)", findViewById4);
        this.deleteButton = (ImageView) findViewById4;
    }
}
