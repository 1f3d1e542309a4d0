// Stands in for a Google Mobile Ads internal load exception (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class AdLoadException extends Exception {
    public AdLoadException(String message) {
        super(message);
    }
}
