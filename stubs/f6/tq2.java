// Stands in for a Google Mobile Ads internal ad event source (com.google.android.gms.internal.ads).
package f6;

public class tq2 {
    /** The value handed to each listener. */
    public final Object n;

    public tq2(Object value) {
        this.n = value;
    }
}
