// Stands in for the Google Mobile Ads internal executors holder (com.google.android.gms.internal.ads).
package f6;

import java.util.concurrent.Executor;

public final class mb0 {
    /** Runs short listeners on the thread that completes the future. */
    public static final Executor f = Runnable::run;

    private mb0() {
    }
}
