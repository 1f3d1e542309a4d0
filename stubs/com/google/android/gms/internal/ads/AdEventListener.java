// Stands in for a Google Mobile Ads internal ad event listener (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface AdEventListener {
    void onAdEvent(Object value);
}
