// Stands in for a Google Mobile Ads internal shared signal load (com.google.android.gms.internal.ads): one load per
// entry, started by the first caller, whose result every caller reads through r.
package f6;

import java.util.concurrent.ScheduledExecutorService;

public class c81 {
    /** Set once the load has been started. */
    public boolean s;
    /** The source the load reads; dropped once the load is over. */
    public a60 y;
    /** Completes with the loaded signals. */
    public final i62.Settable r = new i62.Settable();
    /** Runs the load and the timeouts. */
    public final ScheduledExecutorService x;

    public c81(ScheduledExecutorService executor) {
        this.x = executor;
    }

    /** Starts the load of y on the executor. */
    public void b() {
        a60 source = y;
        x.execute(() -> {
            try {
                r.set(source.a());
            } catch (RuntimeException e) {
                r.setException(e);
            }
        });
    }
}
