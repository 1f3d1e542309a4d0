// Stands in for a Google Mobile Ads internal listener-dispatch consumer (com.google.android.gms.internal.ads):
// called once per registered listener.
package f6;

public interface cx0 {
    void e(Object listener);
}
