// Stands in for a Google Mobile Ads internal service state (com.google.android.gms.internal.ads).
package f6;

public class p71 {
    /** The shared load of this service. */
    public final c81 c;

    public p71(c81 load) {
        this.c = load;
    }
}
