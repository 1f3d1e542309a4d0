// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigException
// (firebase-config).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Only message and cause; no error code.
 */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
