// Stands in for a Google Mobile Ads internal ad-failed listener (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface AdFailedListener {
    void onAdFailed(AdErrorInfo error);
}
