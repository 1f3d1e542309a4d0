// Stands in for a Google Mobile Ads internal copy of ExoPlayer's Extractor (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public interface Extractor {
    /** The flags the extractor was made with. */
    int getFlags();
}
