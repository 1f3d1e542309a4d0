/*
 * Cancels the held ScheduledFuture once the listened-to task completes, passing false so that a
 * run already under way is not interrupted.
 */
package app.ads.startup;

import java.util.concurrent.ScheduledFuture;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ScheduledFutureCanceller implements OnCompleteListener {
    public final ScheduledFuture future;

    public ScheduledFutureCanceller(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void onComplete(Task task) {
        this.future.cancel(false);
    }
}
