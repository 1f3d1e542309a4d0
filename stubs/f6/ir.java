// Stands in for a Google Mobile Ads internal flag (com.google.android.gms.internal.ads.zzbbr): a named setting
// with its default value; c5.q answers with the value set, else this default.
package f6;

public class ir {
    public final String key;
    public final Object defaultValue;

    public ir(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
