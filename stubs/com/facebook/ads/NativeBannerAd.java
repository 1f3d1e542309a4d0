// Stand-in for Facebook Audience Network's com.facebook.ads.NativeBannerAd (audience-network-sdk), a
// native banner ad; loads report AdError.NO_FILL (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView iconView) {
        registeredView = view;
    }
}
