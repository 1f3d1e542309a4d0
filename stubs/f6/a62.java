// Stands in for a Google Mobile Ads internal copy of Guava's FutureCallback (com.google.android.gms.internal.ads).
package f6;

public interface a62 {
    /** onSuccess */
    void f(Object result);

    /** onFailure */
    void i(Throwable t);
}
