// Stands in for a Google Mobile Ads internal releasable resource (com.google.android.gms.internal.ads).
package ads;

public interface Releasable {
    void release();
}
