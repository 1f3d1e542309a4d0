// Stands in for the prepareNativeSession lambda of firebase-crashlytics' CrashlyticsNativeComponentDeferredProxy
// (not served): opens the native session once the native component has arrived.
package callbacks;

import crashlytics.bridge.NativeCrashlytics;
import deferred.DeferredProvider;
import deferred.DeferredValue;
import session.SessionContext;

public final class OpenSessionEvent implements DeferredProvider.Listener {
    public final String sessionId;
    public final String generator;
    public final long startedAtSeconds;
    public final SessionContext sessionContext;

    public OpenSessionEvent(String sessionId, String generator, long startedAtSeconds, SessionContext sessionContext) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAtSeconds = startedAtSeconds;
        this.sessionContext = sessionContext;
    }

    @Override
    public void onProviderAvailable(DeferredValue value) {
        ((NativeCrashlytics) value.get()).openNativeSession(sessionId, generator, startedAtSeconds, sessionContext);
    }
}
