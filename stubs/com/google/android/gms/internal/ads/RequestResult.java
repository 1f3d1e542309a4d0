// Stands in for a Google Mobile Ads internal request result (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class RequestResult {
    public Throwable error;
    public boolean successful;

    /** Records the failure. */
    public void setError(Throwable throwable) {
        this.error = throwable;
    }

    /** Records whether the request succeeded. */
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
