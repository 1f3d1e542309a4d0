// Stands in for a Google Mobile Ads internal singleton holder (com.google.android.gms.internal.ads).
package f6;

public final class ab0 {
    /** The lock shared by the JSON writers. */
    public static final Object b = new Object();

    private ab0() {
    }
}
