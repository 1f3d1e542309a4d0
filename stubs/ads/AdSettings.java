// Stands in for a Google Mobile Ads internal settings holder (com.google.android.gms.internal.ads).
package ads;

public final class AdSettings {
    /** Extractor mode: 0 = default. */
    public static final int mode = 0;

    private AdSettings() {
    }
}
