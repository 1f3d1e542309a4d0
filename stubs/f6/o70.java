// Stands in for a Google Mobile Ads internal ad event listener (com.google.android.gms.internal.ads).
package f6;

public interface o70 {
    void s0(Object value);
}
