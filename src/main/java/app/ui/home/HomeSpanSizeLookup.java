/*
 * Tells a GridLayoutManager how many spans each position takes: entries of type 2 or 3 from the
 * home adapter take 2 spans, and anything else, a null adapter included, takes 1.
 */
package app.ui.home;

import app.favourites.load.ItemAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final ItemAdapter adapter;

    public HomeSpanSizeLookup(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    @Override
    public final int getSpanSize(int position)
    {
        ItemAdapter itemAdapter = this.adapter;
        Integer sendButton;
        if (itemAdapter != null) {
            // getItemViewType() casts to HomeItem, so this adapter must be in home mode.
            sendButton = itemAdapter.getItemViewType(position);
        } else {
            sendButton = null;
        }
        // Example: a recipe tile (type 2) and the send button (type 3) both reach return 2.
        if ((sendButton == null || sendButton != 2) &&
                (sendButton == null || sendButton != 3))
        {
            int span = 1;
            return span;
        }
        return 2;
    }
}
