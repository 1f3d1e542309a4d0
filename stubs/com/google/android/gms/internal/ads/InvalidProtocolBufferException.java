// Stands in for protobuf-lite's InvalidProtocolBufferException as copied into Google Mobile Ads.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
