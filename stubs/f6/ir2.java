// Stands in for a Google Mobile Ads internal (ExoPlayer copy) event description (com.google.android.gms.internal.ads).
package f6;

public final class ir2 {
    public final int type;

    public ir2(int type) {
        this.type = type;
    }
}
