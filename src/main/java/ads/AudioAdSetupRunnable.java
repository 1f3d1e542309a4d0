/*
 * Loads ads for the audio screen once it has items, steered by the static network flags in
 * AdConfig. It first asks the fragment to load an ad through its own AdMob or Facebook method. It
 * then puts a fresh AdView and FacebookNativeAd on the fragment and loads a banner into the
 * binding's containers, handing the shimmer view to each loader. The fragment fields are written
 * here and read back in the same run, so the two assignments must stay ahead of the banner
 * branches. The ad container is made visible first and is hidden again only when no flag is set.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;

import com.google.android.gms.ads.AdView;

import config.AdConfig;

import facebookads.FacebookBannerAdListener;
import facebookads.FacebookNativeAd;
import facebookads.NativeBannerAdListener;

import xyz.peridy.shimmerlayout.ShimmerLayout;
import app.util.ViewHelper;

public final class AudioAdSetupRunnable implements Runnable {
    public final AudioFragment fragment;
    public final FragmentActivity activity;

    public AudioAdSetupRunnable(AudioFragment audioFragment, FragmentActivity fragmentActivity) {
        this.fragment = audioFragment;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With zero items, or a negative count, nothing is loaded and the ad container's
        // visibility is left as it was.
        if (fragment.itemCount > 0) {
            // Flags are tested in a fixed order, so the earliest set flag wins. The second
            // argument is true only in the two fallback modes. The banner chain below tests
            // admobWithFacebookFallback before facebookWithAdmobFallback, so with both set, the two chains pick different
            // networks.
            if (AdConfig.admobOnly) {
                fragment.loadAdMobAd(activity, false);
            } else if (AdConfig.facebookOnly) {
                fragment.loadFacebookAd(activity, false);
            } else if (AdConfig.facebookWithAdmobFallback) {
                fragment.loadFacebookAd(activity, true);
            } else if (AdConfig.admobWithFacebookFallback) {
                fragment.loadAdMobAd(activity, true);
            }
            // Each run replaces any AdView and FacebookNativeAd left from a previous run; the
            // branches below read these fields, so they must be set first.
            fragment.bannerAdView = new AdView(activity);
            fragment.facebookNativeAd = new FacebookNativeAd(activity);
            View adContainer = fragment.binding.adContainer;
            // The container is shown before a branch is chosen; the final else hides it again when
            // no flag is set.
            adContainer.setVisibility(View.VISIBLE);
            if (AdConfig.admobOnly) {
                // Only the AdMob-only branch adds the AdView to its container here, before the
                // load; the AdMob-with-fallback branch passes the container to the helper instead.
                fragment.binding.adViewContainer.addView(fragment.bannerAdView);
                FrameLayout adViewContainer = fragment.binding.adViewContainer;
                AdView bannerAdView = fragment.bannerAdView;
                String admobAdId = AdConfig.admobBannerId;
                AdaptiveBannerHelper.loadAdaptiveBanner(adViewContainer, bannerAdView, admobAdId, activity, fragment.binding.shimmerContainer.shimmerView);
            } else if (AdConfig.facebookOnly) {
                String facebookAdId = AdConfig.facebookNativeBannerId;
                NativeAdLayout nativeBannerContainer = fragment.binding.nativeBannerAdContainer;
                FacebookNativeAd facebookNativeAd = fragment.facebookNativeAd;
                ShimmerLayout shimmerLayout = fragment.binding.shimmerContainer.shimmerView;
                // The native banner is built for the activity and the configured placement id, and
                // its listener is given the shimmer view, the container, the wrapper and the ad
                // itself.
                NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, facebookAdId);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(shimmerLayout, nativeBannerContainer, facebookNativeAd, nativeBannerAd)).build());
            } else if (AdConfig.admobWithFacebookFallback) {
                AdView bannerAdView = fragment.bannerAdView;
                String admobAdId = AdConfig.admobBannerId;
                String facebookAdId = AdConfig.facebookNativeBannerId;
                FrameLayout adViewContainer = fragment.binding.adViewContainer;
                NativeAdLayout nativeBannerContainer = fragment.binding.nativeBannerAdContainer;
                FacebookNativeAd facebookNativeAd = fragment.facebookNativeAd;
                // Both placement ids and both containers go to the helper, and the AdView is
                // passed without being added to a container here.
                AdaptiveBannerHelper.loadAdaptiveBannerWithFallback(bannerAdView, admobAdId, activity, facebookAdId, adViewContainer, nativeBannerContainer, facebookNativeAd, fragment.binding.shimmerContainer.shimmerView);
            } else if (AdConfig.facebookWithAdmobFallback) {
                String facebookAdId = AdConfig.facebookNativeBannerId;
                String admobAdId = AdConfig.admobBannerId;
                AdView bannerAdView = fragment.bannerAdView;
                FrameLayout adViewContainer = fragment.binding.adViewContainer;
                NativeAdLayout nativeBannerContainer = fragment.binding.nativeBannerAdContainer;
                FacebookNativeAd facebookNativeAd = fragment.facebookNativeAd;
                ShimmerLayout shimmerLayout = fragment.binding.shimmerContainer.shimmerView;
                NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, facebookAdId);
                // The listener falls back to the AdMob banner if the Facebook ad fails
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FacebookBannerAdListener(adViewContainer, bannerAdView, admobAdId, activity, shimmerLayout, nativeBannerContainer, facebookNativeAd, nativeBannerAd)).build());
            } else {
                // Reached only when none of the four flags is set, and undoes the visibility set
                // above.
                ConstraintLayout adContainerLayout = fragment.binding.adContainer;
                ViewHelper.setVisible(adContainerLayout, false);
            }
        }
    }
}
