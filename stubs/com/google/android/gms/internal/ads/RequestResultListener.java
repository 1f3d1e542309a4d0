// Stands in for a Google Mobile Ads internal request result listener (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface RequestResultListener {
    void onResult(RequestResult result);
}
