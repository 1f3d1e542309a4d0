// Stands in for firebase-messaging's WithinAppServiceConnection (not served): a message intent handed to the
// app's messaging service as a BindRequest, ended by finish, which frees the wake lock held for it. Only the
// members SplashOrWakeRunnable's wake-lock timeout uses.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class WithinAppServiceConnection {

    public static class BindRequest {
        public final Intent intent;
        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        /** Ends the request, which releases the wake lock held while it was pending. */
        public void finish() {
            taskCompletionSource.trySetResult(null);
        }
    }
}
