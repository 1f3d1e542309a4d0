// Stands in for a play-services-measurement internal flag-name holder.
package com.google.android.gms.internal.measurement;

public final class SupplierFlags {
    /** Name of the flag that limits the offline signals. */
    public static final String OFFLINE_SIGNAL_COUNT = "measurement.offline_signal_count";

    private SupplierFlags() {
    }
}
