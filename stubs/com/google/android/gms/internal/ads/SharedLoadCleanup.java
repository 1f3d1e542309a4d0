// Stands in for a Google Mobile Ads internal Runnable (com.google.android.gms.internal.ads): runs when a
// shared load is over and drops the source it held.
package com.google.android.gms.internal.ads;

public final class SharedLoadCleanup implements Runnable {
    public final SharedSignalLoad entry;

    public SharedLoadCleanup(SharedSignalLoad entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        synchronized (entry) {
            entry.source = null;
        }
    }
}
