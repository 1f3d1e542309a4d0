// Stands in for a Google Mobile Ads internal copy of Volley's DiskBasedCache.FileSupplier
// (com.google.android.gms.internal.ads).
package f6;

import java.io.File;

public interface z7_2 {
    File getVolleyCacheDir();
}
