// Stands in for com.google.firebase.crashlytics.internal.model.StaticSessionData (firebase-crashlytics, not
// served): what a crash session records about the app.
package session;

public final class SessionContext {
    public final String appIdentifier;
    public final String versionCode;
    public final String versionName;

    public SessionContext(String appIdentifier, String versionCode, String versionName) {
        this.appIdentifier = appIdentifier;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
