// Stands in for a Google Mobile Ads internal timing listener (com.google.android.gms.internal.ads).
package f6;

public interface ix1 {
    /** A step finished with the code, started at startTime (System.currentTimeMillis). */
    void c(int code, long startTime);

    /** A step failed with the code and message, started at startTime. */
    void h(int code, long startTime, String message);
}
