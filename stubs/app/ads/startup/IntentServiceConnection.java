// Stand-in for firebase-messaging's WithinAppServiceConnection (its BindRequest appears here as
// IntentServiceConnection.IntentRequest): a message intent handed to the app's messaging service,
// ended by finish (here release), which frees the wake lock held for it. Only the members
// SplashOrWakeRunnable kind 0 uses.
package app.ads.startup;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IntentServiceConnection {

    public static class IntentRequest {
        public final Intent intent;
        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public IntentRequest(Intent intent) {
            this.intent = intent;
        }

        /** Ends the request, which releases the wake lock held while it was pending. */
        public void release() {
            taskCompletionSource.trySetResult(null);
        }
    }
}
