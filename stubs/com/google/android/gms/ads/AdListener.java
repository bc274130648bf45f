// Stand-in for the ad SDK's listener (the SDK is not served): the ad calls it when it has
// loaded and when a shown ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}
}
