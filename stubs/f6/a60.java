// Stands in for a Google Mobile Ads internal signal source (com.google.android.gms.internal.ads).
package f6;

public interface a60 {
    /** Collects the signals; runs on a background executor. */
    Object a();
}
