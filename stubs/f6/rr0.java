// Stands in for a Google Mobile Ads internal ad-failed listener (com.google.android.gms.internal.ads).
package f6;

public interface rr0 {
    void W(tr1 error);
}
