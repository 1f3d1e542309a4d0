package crashlytics.bridge;

import android.util.Log;

import deferred.DeferredProvider;
import deferred.DeferredValue;

import java.util.Objects;

/**
 * Hands the native component to its owner once the provider delivers it.
 */
public final class NativeComponentListener implements DeferredProvider.Listener {
    public final DeferredNativeCrashlytics owner;

    public NativeComponentListener(DeferredNativeCrashlytics deferredNativeCrashlytics) {
        this.owner = deferredNativeCrashlytics;
    }

    @Override // deferred.DeferredProvider.Listener
    public final void onProviderAvailable(DeferredValue deferredValue) {
        DeferredNativeCrashlytics deferredNativeCrashlytics = this.owner;
        Objects.requireNonNull(deferredNativeCrashlytics);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // From here on the owner forwards calls to this instance instead of returning its fallback
        // values.
        deferredNativeCrashlytics.delegate.set((NativeCrashlytics) deferredValue.get());
    }
}
