// Stands in for a Google Mobile Ads internal native ad (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class InternalNativeAd {
    /** Its video controller, null while the ad has no video. */
    public VideoController videoController;
}
