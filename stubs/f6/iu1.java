// Stands in for a Google Mobile Ads internal request result listener (com.google.android.gms.internal.ads).
package f6;

public interface iu1 {
    void a(du1 result);
}
