// Stands in for a Google Mobile Ads internal (ExoPlayer copy) event listener (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface PlayerEventListener {
    void onEvent(PlayerEvent event, PlayerEventData data);
}
