// Stands in for a Google Mobile Ads internal releasable resource (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface Releasable {
    void release();
}
