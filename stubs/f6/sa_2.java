// Stands in for a Google Mobile Ads internal R8-merged wrapper (com.google.android.gms.internal.ads):
// hands the ad response on, tagged with its kind.
package f6;

public final class sa_2 {
    public final zq1 response;
    public final int kind;

    public sa_2(zq1 response, int kind) {
        this.response = response;
        this.kind = kind;
    }
}
