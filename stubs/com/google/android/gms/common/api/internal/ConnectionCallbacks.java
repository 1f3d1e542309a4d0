// Stands in for com.google.android.gms.common.api.internal.ConnectionCallbacks (play-services-base, not served).
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
    void onConnected(android.os.Bundle connectionHint);
}
