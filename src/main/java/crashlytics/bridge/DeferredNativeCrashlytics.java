/*
 * Stands in for a native crash-reporting component that may only become available later. The
 * constructor registers a NativeComponentListener, which stores the component in delegate once the
 * Deferred provider supplies it. Until then, the queries answer false and getSession returns the
 * shared NO_OP session. Opening a session never reads delegate: it is always queued on the
 * provider with its arguments, so it is handled when the component arrives.
 */
package crashlytics.bridge;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeCrashlytics implements NativeCrashlytics {
    public static final NativeSession NO_OP = new NoOpSession();
    public final Deferred<NativeCrashlytics> deferredProvider;
    /**
     * Null until the listener fires; the AtomicReference makes a value set on the callback's
     * thread visible to callers on other threads.
     */
    public final AtomicReference<NativeCrashlytics> delegate = new AtomicReference<>(null);

    public static final class NoOpSession implements NativeSession {
        private NoOpSession() {
        }
    }

    public DeferredNativeCrashlytics(Deferred<NativeCrashlytics> deferredProvider) {
        this.deferredProvider = deferredProvider;
        deferredProvider.whenAvailable(new NativeComponentListener(this));
    }

    @Override
    public final NativeSession getSession(String sessionId) {
        NativeCrashlytics nativeCrashlytics = this.delegate.get();
        return nativeCrashlytics == null ? NO_OP : nativeCrashlytics.getSession(sessionId);
    }

    @Override
    public final boolean hasNativeComponent() {
        NativeCrashlytics nativeCrashlytics = this.delegate.get();
        return nativeCrashlytics != null && nativeCrashlytics.hasNativeComponent();
    }

    @Override
    public final boolean hasSession(String sessionId) {
        NativeCrashlytics nativeCrashlytics = this.delegate.get();
        return nativeCrashlytics != null && nativeCrashlytics.hasSession(sessionId);
    }

    @Override
    public final void openNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData) {
        // The message is built and logged only when verbose logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "Deferring native open session: " + sessionId, null);
        }
        this.deferredProvider.whenAvailable(new OpenNativeSessionHandler(sessionId, generator, startedAtSeconds, sessionData));
    }
}
