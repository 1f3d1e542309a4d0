// Stands in for a Google Mobile Ads internal signal source (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface SignalSource {
    /** Collects the signals; runs on a background executor. */
    Object collectSignals();
}
