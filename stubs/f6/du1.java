// Stands in for a Google Mobile Ads internal request result (com.google.android.gms.internal.ads).
package f6;

public class du1 {
    public Throwable error;
    public boolean successful;

    /** Records the failure. */
    public void c(Throwable throwable) {
        this.error = throwable;
    }

    /** Records whether the request succeeded. */
    public void h0(boolean successful) {
        this.successful = successful;
    }
}
