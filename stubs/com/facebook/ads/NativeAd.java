// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd (audience-network-sdk), a
// native ad; loads report AdError.NO_FILL (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView) {
        registeredView = view;
    }
}
