/*
 * One click listener class serves two roles chosen by kind, and owner is cast to whatever that
 * role needs. For the feedback tile it is an ItemAdapter, whose context starts the mail. For a
 * shopping row it is an ItemViewHolder, whose checkTitle is toggled. mailFeedback is static, so
 * the settings rating dialog reuses it.
 */
package app.favourites.load;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.favourites.tasks.ItemViewHolder;

import com.selrenex.friedricerecipes.R;

/**
 * Kind 4: the home list's send tile mails feedback. Kind 5: a tap on a shopping row toggles its
 * check box.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object owner;

    public ItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                mailFeedback(((ItemAdapter) owner).context);
                break;
            // Every kind other than 4 lands here, not only 5.
            default:
                ((ItemViewHolder) owner).checkTitle.toggle();
                break;
        }
    }

    public static void mailFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - " + context.getString(R.string.app_name));
        context.startActivity(intent);
    }
}
