/*
 * Reacts only to the interstitial ad closing: it then calls a on the ad's a field, passing the a
 * field of a freshly built c_2.a_2.
 */
package app.video.core;

import com.elreria.videodownloader.MainActivity;
import com.google.android.gms.ads.AdListener;

import c.c.b.a.a.c_2;

public class InterstitialListener extends AdListener {

    public MainActivity mainActivity;

    public InterstitialListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.getInterstitialAd(mainActivity).a.a(new c_2.a_2().a().a);
    }
}
