// Stands in for a Google Mobile Ads internal copy of Volley's DiskBasedCache.FileSupplier
// (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import java.io.File;

public interface DiskCacheFileSupplier {
    File getVolleyCacheDir();
}
