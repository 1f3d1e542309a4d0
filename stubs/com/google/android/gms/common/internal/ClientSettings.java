// Stands in for com.google.android.gms.common.internal.ClientSettings (play-services-base, not served).
package com.google.android.gms.common.internal;

public final class ClientSettings {
    public final String realClientPackageName;

    public ClientSettings(String realClientPackageName) {
        this.realClientPackageName = realClientPackageName;
    }
}
