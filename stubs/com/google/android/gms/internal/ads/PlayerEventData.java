// Stands in for a Google Mobile Ads internal (ExoPlayer copy) event data (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public final class PlayerEventData {
    public final Object data;

    public PlayerEventData(Object data) {
        this.data = data;
    }
}
