/*
 * Declares the native crash component: whether one is present, finding and checking sessions by
 * id, and opening a session with its generator, start time in seconds and static session data.
 */
package crashlytics.bridge;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/** The Crashlytics NDK component: native crash sessions. */
public interface NativeCrashlytics {
    NativeSession getSession(String sessionId);

    boolean hasNativeComponent();

    boolean hasSession(String sessionId);

    void openNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData);
}
