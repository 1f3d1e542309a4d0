// Stands in for a Google Mobile Ads internal copy of an ExoPlayer extractor (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public final class SecondExtractor implements Extractor {
    private final int flags;

    public SecondExtractor(int flags) {
        this.flags = flags;
    }

    @Override
    public int getFlags() {
        return flags;
    }
}
