// Stands in for a Google Mobile Ads internal copy of ExoPlayer's Extractor (com.google.android.gms.internal.ads).
package ads;

public interface RequestHandler {
    /** The flags the handler was made with. */
    int getFlags();
}
