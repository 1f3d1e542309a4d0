// Stands in for a Google Mobile Ads internal copy of Guava's AsyncCallable (com.google.android.gms.internal.ads).
package f6;

public interface n52 {
    i62 a_6();
}
