package app.video.core.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Remind me later closes the rating prompt; it comes again on a later back from a page.
 */
public class RemindLaterClickListener implements View.OnClickListener {

    public Dialog dialog;

    public RemindLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
