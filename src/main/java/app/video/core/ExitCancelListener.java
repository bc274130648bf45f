/*
 * Cancels the exit dialog when its button is pressed, leaving the activity running; the activity
 * passed in is not kept.
 */
package app.video.core;

import android.content.DialogInterface;

import com.elreria.videodownloader.MainActivity;

public class ExitCancelListener implements DialogInterface.OnClickListener {

    public ExitCancelListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
