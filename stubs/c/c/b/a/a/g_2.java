// Stand-in for the ad SDK's interstitial ad (the SDK is not served): no network; loading marks
// the ad loaded and tells the listener, showing it tells the listener that it closed.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class g_2 {
    /** The inner ad, which loads (a(request)) and shows (b()): this one. */
    public final g_2 a = this;
    private AdListener listener;
    private boolean loaded;

    public g_2(Context context) {}

    /** Sets the ad unit id; the stand-in needs none. */
    public void a(String adUnitId) {}

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null)
                listener.onAdLoaded();
        });
    }

    public void b() {
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
