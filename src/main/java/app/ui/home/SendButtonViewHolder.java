package app.ui.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the send button shown as the last home list entry.
 */
public final class SendButtonViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatButton sendButton;
    
    public SendButtonViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296359);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.btnSend)");
        this.sendButton = (AppCompatButton)findViewById;
    }
}
