/*
 * Dialog button listener whose onClick does nothing, so its button has only AlertDialog's default
 * dismiss effect.
 */
package app.feedback;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
