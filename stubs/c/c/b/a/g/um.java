// Stand-in for the ad SDK's start-up entry (the SDK is not served): starting needs no network
// and does nothing.
package c.c.b.a.g;

import android.content.Context;

public class um {
    private static final um instance = new um();

    public static um a() {
        return instance;
    }

    public void a(Context context, String appId, Object listener) {}
}
