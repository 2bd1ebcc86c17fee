/*
 * Each settings entry gets its own instance with a kind, and onClick dispatches on it. Kinds 1 to
 * 3 open a URL read from string resources, kind 0 builds a star-rating dialog, and any other kind
 * shares the app. The store and share texts append the package name to a string resource, so that
 * resource must be the part before the package name. requireContext throws IllegalStateException
 * when the fragment is not attached.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import app.feedback.RatingChangeListener;

import app.favourites.load.ItemClickListener;
import com.selrenex.friedricerecipes.R;
import com.selrenex.friedricerecipes.ui.settings.SettingsFragment;

/**
 * The settings entries: 0 rate, 1 more apps, 2 privacy policy, 3 browse, 4 share the app.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 0:
                RatingBar ratingBar = new RatingBar(context);
                // With whole-star steps, getRating only yields 0.0, 1.0 and so on up to 5.0.
                ratingBar.setNumStars(5);
                ratingBar.setStepSize(1.0f);
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.rate_app)
                        .setView(ratingBar)
                        .setPositiveButton("Submit", (owner, which) -> {
                            // above four stars the store page, from one to four the feedback mail,
                            // and at none the dialog just closes
                            if (ratingBar.getRating() > 4.0f) {
                                // Only five stars get here, because with step 1 anything above 4.0
                                // is 5.0. The address is the store_url text directly followed by
                                // the package name.
                                open(context.getString(R.string.store_url) + context.getPackageName());
                            } else if (ratingBar.getRating() > 0.0f) {
                                // This is the same static mail that the home list's send tile
                                // uses.
                                ItemClickListener.mailFeedback(context);
                            }
                        })
                        .create();
                // The listener is given the built dialog, so it can only be attached after
                // create().
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(dialog));
                dialog.show();
                break;
            case 1:
                open(context.getString(R.string.more_apps_url));
                break;
            case 2:
                open(context.getString(R.string.privacy_policy_url));
                break;
            case 3:
                open(context.getString(R.string.browse_url));
                break;
            // Kind 4 and any unlisted kind share the app as plain text.
            default:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_text) + context.getPackageName());
                fragment.startActivity(intent);
                break;
        }
    }

    private void open(String address) {
        // Uri.parse does not check the text. startActivity throws ActivityNotFoundException when
        // no installed app handles the address.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
