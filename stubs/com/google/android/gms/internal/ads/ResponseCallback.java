// Stands in for a Google Mobile Ads internal response callback (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface ResponseCallback {
    void onResponse(ResponseWrapper response);
}
