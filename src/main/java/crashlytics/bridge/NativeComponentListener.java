/*
 * Callback that, once the deferred native component arrives, stores it in its owner's delegate,
 * after which the owner forwards session queries to it instead of answering with defaults.
 */
package crashlytics.bridge;

import android.util.Log;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NativeComponentListener implements Deferred.DeferredHandler {
    public final DeferredNativeCrashlytics owner;

    public NativeComponentListener(DeferredNativeCrashlytics deferredNativeCrashlytics) {
        this.owner = deferredNativeCrashlytics;
    }

    @Override
    public final void handle(Provider provider) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        owner.delegate.set((NativeCrashlytics) provider.get());
    }
}
