package crashlytics.bridge;

import android.util.Log;

import callbacks.OpenSessionEvent;
import deferred.DeferredProvider;
import session.SessionContext;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the native component until the provider supplies one. While delegate is null,
 * every query gets a neutral answer.
 */
public final class DeferredNativeCrashlytics implements NativeCrashlytics {
    public static final NativeSession NO_OP = new NoOpSession();
    public final DeferredProvider<NativeCrashlytics> deferredProvider;
    /**
     * Null until NativeComponentListener sets it. Each call reads it afresh, so a value set later
     * is picked up.
     */
    public final AtomicReference<NativeCrashlytics> delegate = new AtomicReference<>(null);

    public static final class NoOpSession implements NativeSession {
        private NoOpSession() {
        }
    }

    public DeferredNativeCrashlytics(DeferredProvider<NativeCrashlytics> deferredProvider2) {
        this.deferredProvider = deferredProvider2;
        deferredProvider2.whenAvailable(new NativeComponentListener(this));
    }

    @Override // crashlytics.bridge.NativeCrashlytics
    public final NativeSession getSession(String str) {
        NativeCrashlytics nativeCrashlytics = this.delegate.get();
        // Before the component arrives, callers get NO_OP rather than null.
        return nativeCrashlytics == null ? NO_OP : nativeCrashlytics.getSession(str);
    }

    @Override // crashlytics.bridge.NativeCrashlytics
    public final boolean hasNativeComponent() {
        NativeCrashlytics nativeCrashlytics = this.delegate.get();
        // False until a delegate exists, even if one arrives later.
        return nativeCrashlytics != null && nativeCrashlytics.hasNativeComponent();
    }

    @Override // crashlytics.bridge.NativeCrashlytics
    public final boolean hasSession(String str) {
        NativeCrashlytics nativeCrashlytics = this.delegate.get();
        return nativeCrashlytics != null && nativeCrashlytics.hasSession(str);
    }

    @Override // crashlytics.bridge.NativeCrashlytics
    public final void openNativeSession(String str, String str2, long j10, SessionContext sessionContext) {
        // The open request goes to the provider, not to delegate, so it does not depend on
        // delegate being set yet.
        String m10 = "Deferring native open session: " + str;
        // Level 2 is VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", m10, null);
        }
        this.deferredProvider.whenAvailable(new OpenSessionEvent(str, str2, j10, sessionContext));
    }
}
