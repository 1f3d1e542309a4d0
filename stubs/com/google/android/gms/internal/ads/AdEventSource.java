// Stands in for a Google Mobile Ads internal ad event source (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class AdEventSource {
    /** The value handed to each listener. */
    public final Object value;

    public AdEventSource(Object value) {
        this.value = value;
    }
}
