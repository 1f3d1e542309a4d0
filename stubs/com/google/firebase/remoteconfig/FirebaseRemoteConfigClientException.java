// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
// (firebase-config): what a fetch fails with when the backend cannot be reached.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
