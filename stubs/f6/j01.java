// Stands in for a Google Mobile Ads internal native ad (com.google.android.gms.internal.ads).
package f6;

public class j01 {
    /** Its video controller, null while the ad has no video. */
    public ex0 u;
}
