// Stands in for a Google Mobile Ads internal ad-view signal source (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface AdViewSignals {
    /** Click signals, or null. */
    JSONObject getClickSignals();

    /** View signals, or null. */
    JSONObject getViewSignals();

    /** A touch on the ad view. */
    void onTouch(MotionEvent event);
}
