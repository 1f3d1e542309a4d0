// Stands in for com.google.android.gms.common.api.internal.OnConnectionFailedListener (play-services-base, not served).
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
    void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
}
