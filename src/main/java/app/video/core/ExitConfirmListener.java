/*
 * Finishes the activity given at construction when the exit dialog's confirming button is pressed,
 * ending the app's main screen.
 */
package app.video.core;

import android.content.DialogInterface;

import com.elreria.videodownloader.MainActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public MainActivity mainActivity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.finish();
    }
}
