// Stands in for com.google.firebase.crashlytics.internal.model.StaticSessionData (firebase-crashlytics, not
// served): what a crash session records about the app.
package com.google.firebase.crashlytics.internal.model;

public final class StaticSessionData {
    public final String appIdentifier;
    public final String versionCode;
    public final String versionName;

    public StaticSessionData(String appIdentifier, String versionCode, String versionName) {
        this.appIdentifier = appIdentifier;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
