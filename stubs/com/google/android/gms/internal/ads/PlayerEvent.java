// Stands in for a Google Mobile Ads internal (ExoPlayer copy) event description (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public final class PlayerEvent {
    public final int type;

    public PlayerEvent(int type) {
        this.type = type;
    }
}
