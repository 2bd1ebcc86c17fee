/*
 * Holds the send button of the last home-grid entry, looked up once at creation so ItemAdapter's
 * binding only attaches its click listener.
 */
package app.ui.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import K1.f_2;

import androidx.recyclerview.widget.RecyclerView;

public final class SendButtonViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatButton sendButton;
    
    public SendButtonViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296359);
        f_2.e("view.findViewById(R.id.btnSend)", findViewById);
        this.sendButton = (AppCompatButton)findViewById;
    }
}
