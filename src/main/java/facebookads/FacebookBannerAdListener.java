/*
 * Handles the load of a Facebook native banner that falls back to AdMob. Constructing the listener
 * starts the shimmer placeholder. When the banner loads, the shimmer stops, the AdMob container is
 * hidden and FacebookNativeAd draws the banner into nativeContainer. When it fails, the Facebook
 * area is hidden and AdaptiveBannerHelper loads the AdMob banner into adViewContainer, taking the
 * shimmer with it. The remaining callbacks only log.
 */
package facebookads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;

import ads.AdaptiveBannerHelper;

/**
 * Facebook native banner first: shows it when it loads; when it fails, hides its container and
 * loads the AdMob adaptive banner adMobId into adViewContainer instead.
 */
public final class FacebookBannerAdListener implements NativeAdListener {
    private static final String TAG = "FacebookBannerAd";

    private final FrameLayout adViewContainer;
    private final AdView adView;
    private final String adMobId;
    private final Activity activity;
    private final View shimmer;
    private final NativeAdLayout nativeContainer;
    private final FacebookNativeAd facebookNativeAd;
    private final NativeBannerAd nativeBannerAd;

    public FacebookBannerAdListener(FrameLayout adViewContainer, AdView adView, String adMobId, Activity activity, View shimmer,
                                    NativeAdLayout nativeContainer, FacebookNativeAd facebookNativeAd, NativeBannerAd nativeBannerAd) {
        this.adViewContainer = adViewContainer;
        this.adView = adView;
        this.adMobId = adMobId;
        this.activity = activity;
        this.shimmer = shimmer;
        this.nativeContainer = nativeContainer;
        this.facebookNativeAd = facebookNativeAd;
        this.nativeBannerAd = nativeBannerAd;
        // The placeholder starts here, so the listener should be built just before the load
        // begins.
        AdaptiveBannerHelper.showShimmer(shimmer);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(TAG, "Native banner failed to load, trying AdMob: " + adError.getErrorMessage());
        // The Facebook area is collapsed before the AdMob banner takes the slot.
        nativeContainer.setVisibility(View.GONE);
        // A view may have only one parent, and adding an attached AdView would throw, so it is
        // added only when it has none.
        if (adView.getParent() == null) {
            adViewContainer.addView(adView);
        }
        // The shimmer is not hidden here; it is handed to the helper along with the AdMob load.
        AdaptiveBannerHelper.loadAdaptiveBanner(adViewContainer, adView, adMobId, activity, shimmer);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdaptiveBannerHelper.hideShimmer(shimmer);
        // Only the banner this listener was built for is drawn; a callback for any other ad just
        // stops the shimmer.
        if (ad == nativeBannerAd) {
            adViewContainer.setVisibility(View.GONE);
            facebookNativeAd.showNativeBanner(nativeBannerAd, nativeContainer);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d(TAG, "Native banner media downloaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(TAG, "Native banner clicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "Native banner impression logged");
    }
}
