// Stands in for the Google Mobile Ads internal executors holder (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    /** Runs short listeners on the thread that completes the future. */
    public static final Executor DIRECT = Runnable::run;

    private AdExecutors() {
    }
}
