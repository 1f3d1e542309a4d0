// Stands in for a Google Mobile Ads internal video event listener (com.google.android.gms.internal.ads).
package f6;

public interface qt0 {
    /** The native ad's video view was shown. */
    void d();
}
