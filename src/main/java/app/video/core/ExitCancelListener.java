package app.video.core;

import android.content.DialogInterface;

import com.elreria.videodownloader.MainActivity;

/**
 * NO on the exit question closes the question and stays.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

    public MainActivity mainActivity;

    public ExitCancelListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
