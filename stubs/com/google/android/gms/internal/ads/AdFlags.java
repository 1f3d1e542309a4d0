// Stands in for the Google Mobile Ads internal flag constants (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public final class AdFlags {
    /** Timeout in milliseconds of a shared signal load. */
    public static final AdFlag SHARED_LOAD_TIMEOUT_MS = new AdFlag("gads:signals:shared_load_timeout_ms", 5000L);

    private AdFlags() {
    }
}
