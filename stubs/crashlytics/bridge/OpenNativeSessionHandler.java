// Stands in for the prepareNativeSession lambda of firebase-crashlytics' CrashlyticsNativeComponentDeferredProxy
// (not served): opens the native session once the native component has arrived.
package crashlytics.bridge;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OpenNativeSessionHandler implements Deferred.DeferredHandler {
    public final String sessionId;
    public final String generator;
    public final long startedAtSeconds;
    public final StaticSessionData sessionData;

    public OpenNativeSessionHandler(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAtSeconds = startedAtSeconds;
        this.sessionData = sessionData;
    }

    @Override
    public void handle(Provider provider) {
        ((NativeCrashlytics) provider.get()).openNativeSession(sessionId, generator, startedAtSeconds, sessionData);
    }
}
