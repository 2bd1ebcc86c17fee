package app.feedback;

import android.widget.RatingBar;
import android.widget.TextView;

import g.f_2;

/**
 * Relabels the dialog's action button to match the chosen star count.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final f_2 owner;

    public RatingChangeListener(f_2 dialogHolder) {
        this.owner = dialogHolder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        TextView actionButton;
        String text;
        // Zero stars means nothing is chosen yet, so the plain label shows.
        if (rating <= 0.0f) {
            actionButton = this.owner.f.k;
            text = "Submit";
        } else if (rating > 4.0f) {
            actionButton = this.owner.f.k;
            text = "Rate on Google Play";
        } else {
            actionButton = this.owner.f.k;
            text = "Send Feedback";
        }
        actionButton.setText(text);
    }
}
