/*
 * Makes the activity's adView visible once the banner ad finishes loading; no other ad event
 * changes its visibility here.
 */
package app.video.core;

import android.view.View;

import com.elreria.videodownloader.MainActivity;
import com.google.android.gms.ads.AdListener;

public class BannerListener extends AdListener {

    public MainActivity mainActivity;

    public BannerListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        mainActivity.adView.setVisibility(View.VISIBLE);
    }
}
