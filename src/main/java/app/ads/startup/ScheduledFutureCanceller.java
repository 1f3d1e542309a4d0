package app.ads.startup;

import java.util.concurrent.ScheduledFuture;

import tasks.ApiTask;
import tasks.TaskListener;

public final class ScheduledFutureCanceller implements TaskListener {
    public final ScheduledFuture future;

    public ScheduledFutureCanceller(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }

    @Override
    public final void onTaskDone(ApiTask task) {
        // Passing false lets a run that has already started finish and stops only runs still
        // pending.
        this.future.cancel(false);
    }
}
