// Stands in for a Google Mobile Ads internal video event listener (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface VideoEventListener {
    /** The native ad's video view was shown. */
    void onVideoViewShown();
}
