/*
 * Only dismisses the rating dialog and writes no preference, so the prompt can come again.
 */
package app.video.core.listeners;

import android.app.Dialog;
import android.view.View;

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
