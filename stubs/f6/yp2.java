// Stands in for a Google Mobile Ads internal constants holder (com.google.android.gms.internal.ads).
package f6;

public final class yp2 {
    /** Number of ad events dispatched so far. */
    public static int Y;

    private yp2() {
    }
}
