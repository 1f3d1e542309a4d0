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

import app.databinding.AdLayoutBinding;

import facebookads.FacebookBannerAdListener;
import facebookads.FacebookNativeAd;
import facebookads.NativeBannerAdListener;

import xyz.peridy.shimmerlayout.ShimmerLayout;
import app.util.ViewHelper;

/**
 * Sets up the audio screen's ads from the AdConfig flags. Needs the fragment's binding to be set
 * before it runs.
 */
public final class AudioAdSetupRunnable implements Runnable {
    public final AudioFragment fragment;
    public final FragmentActivity activity;

    public AudioAdSetupRunnable(AudioFragment audioFragment, FragmentActivity fragmentActivity) {
        this.fragment = audioFragment;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioFragment audioFragment = this.fragment;
        FragmentActivity activity = this.activity;
        int audioCompanionId = AudioFragment.COMPANION_ID;
        // Nothing at all happens with zero items, so the ad container keeps whatever visibility it
        // had.
        if (audioFragment.itemCount > 0) {
            // Flags are tested in a fixed order, so the earliest set flag wins. The second
            // argument is true only in the two fallback modes. The banner chain below tests
            // admobWithFacebookFallback before facebookWithAdmobFallback, so with both set, the two chains pick different
            // networks.
            if (AdConfig.admobOnly) {
                audioFragment.loadAdMobAd(activity, false);
            } else if (AdConfig.facebookOnly) {
                audioFragment.loadFacebookAd(activity, false);
            } else if (AdConfig.facebookWithAdmobFallback) {
                audioFragment.loadFacebookAd(activity, true);
            } else if (AdConfig.admobWithFacebookFallback) {
                audioFragment.loadAdMobAd(activity, true);
            }
            // Fresh ad objects replace any from an earlier run, and are created before any branch
            // below reads them.
            audioFragment.bannerAdView = new AdView(activity);
            audioFragment.facebookNativeAd = new FacebookNativeAd(activity);
            AdLayoutBinding adLayoutBinding = audioFragment.binding;
            View adContainer = adLayoutBinding.adContainer;
            // 0 is View.VISIBLE. The container is shown before a branch is chosen; the final else
            // hides it again when no flag is set.
            adContainer.setVisibility(0);
            if (AdConfig.admobOnly) {
                AdLayoutBinding adLayoutBinding2 = audioFragment.binding;
                // Only here is the banner view added to the container before loading. The other
                // branches hand the container to a helper or listener instead.
                adLayoutBinding2.adViewContainer.addView(audioFragment.bannerAdView);
                AdLayoutBinding adLayoutBinding3 = audioFragment.binding;
                FrameLayout adViewContainer = adLayoutBinding3.adViewContainer;
                AdView bannerAdView = audioFragment.bannerAdView;
                String adId = AdConfig.admobBannerId;
                AdLayoutBinding adLayoutBinding4 = audioFragment.binding;
                AdaptiveBannerHelper.loadAdaptiveBanner(adViewContainer, bannerAdView, adId, activity, adLayoutBinding4.shimmerContainer.shimmerView);
            } else if (AdConfig.facebookOnly) {
                String adId2 = AdConfig.facebookNativeBannerId;
                AdLayoutBinding adLayoutBinding5 = audioFragment.binding;
                NativeAdLayout nativeBannerContainer = adLayoutBinding5.nativeBannerAdContainer;
                FacebookNativeAd facebookNativeAd = audioFragment.facebookNativeAd;
                AdLayoutBinding adLayoutBinding6 = audioFragment.binding;
                ShimmerLayout shimmerLayout = adLayoutBinding6.shimmerContainer.shimmerView;
                // Facebook-only: the native banner listener receives the shimmer, container and
                // wrapper it needs to show the result.
                NativeBannerAd ad = new NativeBannerAd(activity, adId2);
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(shimmerLayout, nativeBannerContainer, facebookNativeAd, ad)).build());
            } else if (AdConfig.admobWithFacebookFallback) {
                AdView bannerAdView2 = audioFragment.bannerAdView;
                String adId3 = AdConfig.admobBannerId;
                String adIdB = AdConfig.facebookNativeBannerId;
                AdLayoutBinding adLayoutBinding7 = audioFragment.binding;
                FrameLayout adViewContainer2 = adLayoutBinding7.adViewContainer;
                AdLayoutBinding adLayoutBinding8 = audioFragment.binding;
                NativeAdLayout nativeBannerContainer2 = adLayoutBinding8.nativeBannerAdContainer;
                FacebookNativeAd facebookNativeAd2 = audioFragment.facebookNativeAd;
                AdLayoutBinding adLayoutBinding9 = audioFragment.binding;
                // AdMob is tried first; the Facebook banner id and native container are passed as
                // the fallback.
                AdaptiveBannerHelper.loadAdaptiveBannerWithFallback(bannerAdView2, adId3, activity, adIdB, adViewContainer2, nativeBannerContainer2, facebookNativeAd2, adLayoutBinding9.shimmerContainer.shimmerView);
            } else if (AdConfig.facebookWithAdmobFallback) {
                String adIdB2 = AdConfig.facebookNativeBannerId;
                String adId4 = AdConfig.admobBannerId;
                AdView bannerAdView3 = audioFragment.bannerAdView;
                AdLayoutBinding adLayoutBinding10 = audioFragment.binding;
                FrameLayout adViewContainer3 = adLayoutBinding10.adViewContainer;
                AdLayoutBinding adLayoutBinding11 = audioFragment.binding;
                NativeAdLayout nativeBannerContainer3 = adLayoutBinding11.nativeBannerAdContainer;
                FacebookNativeAd facebookNativeAd3 = audioFragment.facebookNativeAd;
                AdLayoutBinding adLayoutBinding12 = audioFragment.binding;
                ShimmerLayout shimmerLayout2 = adLayoutBinding12.shimmerContainer.shimmerView;
                // Facebook-first: the native banner is requested with the Facebook id, and the
                // AdMob id and banner view go to the listener.
                NativeBannerAd ad2 = new NativeBannerAd(activity, adIdB2);
                // The listener falls back to the AdMob banner if the Facebook ad fails
                ad2.loadAd(ad2.buildLoadAdConfig().withAdListener(new FacebookBannerAdListener(adViewContainer3, bannerAdView3, adId4, activity, shimmerLayout2, nativeBannerContainer3, facebookNativeAd3, ad2)).build());
            } else {
                // No flag is set, so the container shown above is hidden again.
                AdLayoutBinding adLayoutBinding13 = audioFragment.binding;
                ConstraintLayout adContainerLayout = adLayoutBinding13.adContainer;
                ViewHelper.setVisible(adContainerLayout, false);
            }
        }
    }
}
