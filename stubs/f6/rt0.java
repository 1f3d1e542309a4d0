// Stands in for a Google Mobile Ads internal response callback (com.google.android.gms.internal.ads).
package f6;

public interface rt0 {
    void T0(sa_2 response);
}
