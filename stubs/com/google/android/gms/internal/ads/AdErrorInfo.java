// Stands in for the Google Mobile Ads internal ad error (com.google.android.gms.internal.ads): code, message and cause.
package com.google.android.gms.internal.ads;

public final class AdErrorInfo {
    /** The code of an internal error. */
    public static final int INTERNAL_ERROR = 12;

    public final int code;
    public final String message;
    public final Object cause;

    private AdErrorInfo(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /** Builds the error for the code, message and optional cause. */
    public static AdErrorInfo create(int code, String message, Object cause) {
        return new AdErrorInfo(code, message, cause);
    }
}
