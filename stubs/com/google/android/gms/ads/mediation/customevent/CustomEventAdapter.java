// Stand-in for Google Mobile Ads' com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
// (play-services-ads-lite); only named as a constructor parameter type in AutoStartPrompt.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
    public CustomEventAdapter() {
    }
}
