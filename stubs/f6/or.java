// Stands in for the Google Mobile Ads internal flag constants (com.google.android.gms.internal.ads.zzbbw).
package f6;

public final class or {
    /** Timeout in milliseconds of a shared signal load. */
    public static final ir M8 = new ir("gads:signals:shared_load_timeout_ms", 5000L);

    private or() {
    }
}
