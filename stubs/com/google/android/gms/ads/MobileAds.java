// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (play-services-ads): only the
// error domain of the stand-in's load errors.
package com.google.android.gms.ads;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }
}
