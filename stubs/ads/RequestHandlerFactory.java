// Stands in for a Google Mobile Ads internal copy of ExoPlayer's ExtractorsFactory (com.google.android.gms.internal.ads).
package ads;

import android.net.Uri;

import java.util.Map;

public interface RequestHandlerFactory {
    RequestHandler[] getRequestHandlers(Uri uri, Map<?, ?> responseHeaders);
}
