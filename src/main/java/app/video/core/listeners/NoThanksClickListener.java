/*
 * Sets the dontshowagain flag through the given editor, committing it synchronously, then
 * dismisses the rating dialog so that the dialog is not offered again.
 */
package app.video.core.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public class NoThanksClickListener implements View.OnClickListener {

    public SharedPreferences.Editor editor;
    public Dialog dialog;

    public NoThanksClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("dontshowagain", true);
        editor.commit();
        dialog.dismiss();
    }
}
