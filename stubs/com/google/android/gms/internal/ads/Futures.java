// Stands in for a Google Mobile Ads internal copy of Guava's Futures (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Futures {
    private Futures() {
    }

    /**
     * A future with the delegate's outcome, or a TimeoutException (and the delegate
     * cancelled) when the delegate is not done in time.
     */
    public static ListenableFuture<Object> withTimeout(ListenableFuture<Object> delegate, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        ResolvableFuture<Object> result = ResolvableFuture.create();
        delegate.addListener(() -> {
            try {
                result.set(delegate.get());
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                result.cancel(false);
            }
        }, Runnable::run);
        ScheduledFuture<?> timer = scheduler.schedule(() -> {
            if (result.setException(new TimeoutException("Timed out after " + timeout + " " + unit))) {
                delegate.cancel(true);
            }
        }, timeout, unit);
        result.addListener(() -> timer.cancel(false), Runnable::run);
        return result;
    }
}
