/*
 * Relabels the owning dialog's positive button as the rating bar changes: a rating of zero shows
 * Submit, a rating above four shows Rate on Google Play, and anything in between shows Send
 * Feedback.
 */
package app.feedback;

import android.widget.RatingBar;
import android.widget.TextView;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final AlertDialog owner;

    public RatingChangeListener(AlertDialog dialogHolder) {
        this.owner = dialogHolder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        TextView actionButton;
        String text;
        // The button is fetched on each change, and getButton only returns it once the dialog has
        // been shown.
        if (rating <= 0.0f) {
            actionButton = this.owner.getButton(DialogInterface.BUTTON_POSITIVE);
            text = "Submit";
        } else if (rating > 4.0f) {
            actionButton = this.owner.getButton(DialogInterface.BUTTON_POSITIVE);
            text = "Rate on Google Play";
        } else {
            actionButton = this.owner.getButton(DialogInterface.BUTTON_POSITIVE);
            text = "Send Feedback";
        }
        actionButton.setText(text);
    }
}
