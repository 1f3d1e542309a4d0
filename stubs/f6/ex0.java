// Stands in for a Google Mobile Ads internal native-ad video controller (com.google.android.gms.internal.ads).
package f6;

public class ex0 {
    /** The ad web view the controller reports to. */
    public final nf0 k;

    public ex0(nf0 view) {
        this.k = view;
    }
}
