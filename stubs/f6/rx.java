// Stands in for a Google Mobile Ads internal "gmsg" handler (com.google.android.gms.internal.ads): handles one
// message that the ad web view sends to the app.
package f6;

import java.util.Map;

public interface rx {
    void a(nf0 view, Map<String, String> params);
}
