package app.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Carries the TaskCompletionSource that AppSetIdCallbackStub.onTransact completes when the service
 * answers.
 */
public final class AppSetIdCallbackAdapter extends AppSetIdContract {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallbackAdapter(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
