// Stands in for a Google Mobile Ads internal shared signal load (com.google.android.gms.internal.ads): one load per
// entry, started by the first caller, whose result every caller reads through result.
package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.ScheduledExecutorService;

public class SharedSignalLoad {
    /** Set once the load has been started. */
    public boolean started;
    /** The source the load reads; dropped once the load is over. */
    public SignalSource source;
    /** Completes with the loaded signals. */
    public final ResolvableFuture<Object> result = ResolvableFuture.create();
    /** Runs the load and the timeouts. */
    public final ScheduledExecutorService executor;

    public SharedSignalLoad(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /** Starts the load of source on the executor. */
    public void start() {
        SignalSource source = this.source;
        executor.execute(() -> {
            try {
                result.set(source.collectSignals());
            } catch (RuntimeException e) {
                result.setException(e);
            }
        });
    }
}
