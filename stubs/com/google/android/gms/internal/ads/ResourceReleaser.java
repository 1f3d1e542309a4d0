// Stands in for a Google Mobile Ads internal resource releaser (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface ResourceReleaser {
    void releaseResource(Object resource);
}
