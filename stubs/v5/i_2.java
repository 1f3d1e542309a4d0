// Stands in for com.google.android.gms.common.api.internal.OnConnectionFailedListener (play-services-base, not served).
package v5;

public interface i_2 {
    void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
}
