// Stands in for the Google Mobile Ads internal ad error (com.google.android.gms.internal.ads): code, message and cause.
package f6;

public final class tr1 {
    public final int code;
    public final String message;
    public final Object cause;

    private tr1(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /** Builds the error for the code (12 = internal error), message and optional cause. */
    public static tr1 d(int code, String message, Object cause) {
        return new tr1(code, message, cause);
    }
}
