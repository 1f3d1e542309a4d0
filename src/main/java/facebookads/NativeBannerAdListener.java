/*
 * Handles the load of a Facebook native banner with no fallback. Constructing the listener starts
 * the shimmer placeholder. Both a load and a failure stop it. A failure collapses the container. A
 * load of the ad the listener was built for makes FacebookNativeAd draw it into the container,
 * which show makes visible. The other callbacks only log.
 */
package facebookads;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import ads.AdaptiveBannerHelper;

/**
 * Shows a Facebook native banner in its container when it loads; on failure hides the container.
 * Either way the shimmer placeholder stops.
 */
public final class NativeBannerAdListener implements NativeAdListener {
    private static final String TAG = "NativeBannerAd";

    private final View shimmer;
    private final NativeAdLayout container;
    private final FacebookNativeAd facebookNativeAd;
    private final NativeBannerAd nativeBannerAd;

    public NativeBannerAdListener(View shimmer, NativeAdLayout container, FacebookNativeAd facebookNativeAd, NativeBannerAd nativeBannerAd) {
        this.shimmer = shimmer;
        this.container = container;
        this.facebookNativeAd = facebookNativeAd;
        this.nativeBannerAd = nativeBannerAd;
        // The shimmer starts at construction, so the listener should be built just before the
        // load.
        AdaptiveBannerHelper.showShimmer(shimmer);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(TAG, "Native banner failed to load: " + adError.getErrorMessage());
        AdaptiveBannerHelper.hideShimmer(shimmer);
        // Unlike FacebookBannerAdListener, this tries no AdMob ad; the slot simply collapses.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdaptiveBannerHelper.hideShimmer(shimmer);
        // Compared by reference, so a callback for a different ad stops the shimmer but draws
        // nothing.
        if (ad == nativeBannerAd) {
            facebookNativeAd.showNativeBanner(nativeBannerAd, container);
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
