// Stands in for a Google Mobile Ads internal copy of ExoPlayer's ExtractorsFactory (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map<?, ?> responseHeaders);
}
