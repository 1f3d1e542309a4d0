// Stands in for a Google Mobile Ads internal copy of Guava's Futures (com.google.android.gms.internal.ads).
package f6;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ea0 {
    private ea0() {
    }

    /**
     * Futures.withTimeout: a future with the delegate's outcome, or a TimeoutException (and the delegate
     * cancelled) when the delegate is not done in time.
     */
    public static i62 E(i62 delegate, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        i62.Settable result = new i62.Settable();
        delegate.c(() -> {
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
        result.c(() -> timer.cancel(false), Runnable::run);
        return result;
    }
}
