package app.ui.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * On success this launches the review flow. On failure it only logs the exception.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Task<Void> flowTask;
            ReviewInfo reviewInfo = task.getResult();
            ReviewManager reviewManager = activity.reviewManager;
            if (reviewManager != null) {
                // The review library starts its own dialog activity for this review info.
                flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            } else {
                flowTask = null;
            }
            // Without a review manager there is no flow task and no listener is attached.
            if (flowTask == null) {
                return;
            }
            // The flow does not tell whether the user reviewed, only that it has ended.
            flowTask.addOnCompleteListener(flow -> Log.d("Review", "review flow finished"));
            return;
        }
        Log.d("Exception", String.valueOf(task.getException()));
    }

}
