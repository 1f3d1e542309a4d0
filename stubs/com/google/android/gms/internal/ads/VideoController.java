// Stands in for a Google Mobile Ads internal native-ad video controller (com.google.android.gms.internal.ads).
package com.google.android.gms.internal.ads;

public class VideoController {
    /** The ad web view the controller reports to. */
    public final AdWebView adWebView;

    public VideoController(AdWebView view) {
        this.adWebView = view;
    }
}
