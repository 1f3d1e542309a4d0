// Stands in for a Google Mobile Ads internal ad response (com.google.android.gms.internal.ads).
package f6;

public class zq1 {
    public final String body;

    public zq1(String body) {
        this.body = body;
    }
}
