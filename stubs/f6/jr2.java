// Stands in for a Google Mobile Ads internal (ExoPlayer copy) event listener (com.google.android.gms.internal.ads).
package f6;

public interface jr2 {
    void p(ir2 event, zv2 data);
}
