// Stands in for a Google Mobile Ads internal "gmsg" handler (com.google.android.gms.internal.ads): handles one
// message that the ad web view sends to the app.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface GmsgHandler {
    void handle(AdWebView view, Map<String, String> params);
}
