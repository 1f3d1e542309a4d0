// Stands in for a Google Mobile Ads internal (ExoPlayer copy) event data (com.google.android.gms.internal.ads).
package f6;

public final class zv2 {
    public final Object data;

    public zv2(Object data) {
        this.data = data;
    }
}
