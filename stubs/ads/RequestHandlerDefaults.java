// Stands in for a Google Mobile Ads internal constants holder of the extractor flags (com.google.android.gms.internal.ads).
package ads;

public final class RequestHandlerDefaults {
    /** Default extractor flags: none set. */
    public static final int flags = 0;

    private RequestHandlerDefaults() {
    }
}
