// Stands in for com.google.android.gms.common.api.internal.ConnectionCallbacks (play-services-base, not served).
package v5;

public interface c_2 {
    void onConnected(android.os.Bundle connectionHint);
}
