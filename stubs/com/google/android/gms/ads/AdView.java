// Stand-in for the ad SDK's banner (the SDK is not served): no network; loading shows a plain
// labelled box and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.c.b.a.a.c_2;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the banner for the request; the listener hears of it once the main thread runs. */
    public void a(c_2 request) {
        post(() -> {
            setText("Ad");
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.LTGRAY);
            if (listener != null)
                listener.onAdLoaded();
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
