// Stands in for a Google Mobile Ads internal service state (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class SignalServiceState {
    /** The shared load of this service. */
    public final SharedSignalLoad sharedLoad;

    public SignalServiceState(SharedSignalLoad load) {
        this.sharedLoad = load;
    }
}
