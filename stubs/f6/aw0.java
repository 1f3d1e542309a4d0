// Stands in for a Google Mobile Ads internal load exception (com.google.android.gms.internal.ads).
package f6;

public class aw0 extends Exception {
    public aw0(String message) {
        super(message);
    }
}
