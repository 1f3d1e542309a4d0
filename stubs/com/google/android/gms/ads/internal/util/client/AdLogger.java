// Stands in for the Google Mobile Ads internal logger (com.google.android.gms.ads.internal.util.client).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdLogger {
    public static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
