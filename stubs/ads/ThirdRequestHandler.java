// Stands in for a Google Mobile Ads internal copy of an ExoPlayer extractor (com.google.android.gms.internal.ads).
package ads;

public final class ThirdRequestHandler implements RequestHandler {
    private final int flags;

    public ThirdRequestHandler(int flags) {
        this.flags = flags;
    }

    @Override
    public int getFlags() {
        return flags;
    }
}
