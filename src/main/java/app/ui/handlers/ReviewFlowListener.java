package app.ui.handlers;

import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import l6.z5_2;

/**
 * On success this requests the review flow. On failure it only logs the exception.
 */
public final class ReviewFlowListener implements v6.d_2 {
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(v6.i_2 task) {
        MainActivity mainActivity = activity;
        int i = MainActivity.DEFAULT_INT;
        z5_2.i(mainActivity, "this$0");
        z5_2.i(task, "task");
        if (task.o()) {
            v6.i_2 flowTask;
            z7.b_2 reviewInfo = (z7.b_2) task.k();
            z7.f_2 reviewManager = mainActivity.reviewManager;
            if (reviewManager != null) {
                // When reviewInfo.b() is true, no activity is started.
                if (reviewInfo.b()) {
                    flowTask = v6.l_2.e(null);
                } else {
                    Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    v6.j_2 taskCompletionSource = new v6.j_2<>();
                    // flowTask is the task of this completion source, which is handed to the
                    // result receiver.
                    intent.putExtra("result_receiver", new z7.e_2(reviewManager.b, taskCompletionSource));
                    mainActivity.startActivity(intent);
                    flowTask = taskCompletionSource.a;
                }
            } else {
                flowTask = null;
            }
            // Without a review manager there is no flow task and no listener is attached.
            if (flowTask == null) {
                return;
            }
            flowTask.c(r8.a_2.s);
            return;
        }
        Log.d("Exception", String.valueOf(task.j()));
    }

}
