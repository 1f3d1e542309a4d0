package callbacks;

import android.util.Log;

import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the splash screen's remote config fetch-and-activate. It logs whether new
 * values were activated or why the fetch failed; the splash moves on without waiting for it.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final int kind;

    public FetchCompleteListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("FirebaseRemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.d("FirebaseRemoteConfig", "Fetch failed: " + task.getException());
        }
    }
}
