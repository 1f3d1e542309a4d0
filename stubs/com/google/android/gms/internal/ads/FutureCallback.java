// Stands in for a Google Mobile Ads internal copy of Guava's FutureCallback (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
