// Stands in for a Google Mobile Ads internal request holder (com.google.android.gms.internal.ads).
package f6;

public class x61 {
    /** The callback that receives the response; null until set. */
    public rt0 c;
}
