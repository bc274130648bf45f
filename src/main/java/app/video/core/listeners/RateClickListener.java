/*
 * Opens the store page of the activity's own package with an ACTION_VIEW intent, then dismisses
 * the rating dialog.
 */
package app.video.core.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elreria.videodownloader.MainActivity;

public class RateClickListener implements View.OnClickListener {

    public MainActivity mainActivity;
    public Dialog dialog;

    public RateClickListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The address is built from getPackageName, so it follows the installed package id.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
        dialog.dismiss();
    }
}
