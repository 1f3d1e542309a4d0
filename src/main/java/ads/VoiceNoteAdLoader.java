package ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import config.AdConfig;

import app.databinding.VoiceNoteBinding;

import app.util.ViewHelper;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdView;
import facebookads.FacebookBannerAdListener;
import facebookads.FacebookNativeAd;
import facebookads.NativeBannerAdListener;

import xyz.peridy.shimmerlayout.ShimmerLayout;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

/**
 * Runnable that sets up the ad area of a VoiceNoteFragment, using the activity given at
 * construction. It reads the fragment's binding many times, so that binding must still be present
 * when it runs.
 */
public final class VoiceNoteAdLoader implements Runnable {
    public final VoiceNoteFragment fragment;
    public final FragmentActivity mainActivity;

    public VoiceNoteAdLoader(VoiceNoteFragment voiceNoteFragment, FragmentActivity activity) {
        this.fragment = voiceNoteFragment;
        this.mainActivity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NativeBannerAd nativeBannerAd;
        NativeAdListener facebookAdView;
        // Nothing happens when itemCount is zero or negative.
        if (fragment.itemCount > 0) {
            // The mode flags are tested in a fixed order: admobOnly, facebookOnly,
            // admobWithFacebookFallback, then facebookWithAdmobFallback. The first true one wins, and the combined modes pass true as
            // the second argument.
            if (AdConfig.admobOnly) {
                fragment.loadAdMobAd(mainActivity, false);
            } else if (AdConfig.facebookOnly) {
                fragment.loadFacebookAd(mainActivity, false);
            } else if (AdConfig.admobWithFacebookFallback) {
                fragment.loadAdMobAd(mainActivity, true);
            } else if (AdConfig.facebookWithAdmobFallback) {
                fragment.loadFacebookAd(mainActivity, true);
            }
            VoiceNoteBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ConstraintLayout constraintLayout = binding.adContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.adContainer");
            // The container is shown before the mode is known. When no flag is set, the final else
            // hides it again.
            constraintLayout.setVisibility(View.VISIBLE);
            // Both ad views are made fresh on every run, whatever the mode, replacing any earlier
            // ones held by the fragment.
            fragment.bannerAdView = new AdView(mainActivity);
            fragment.facebookNativeAd = new FacebookNativeAd(mainActivity);
            if (AdConfig.admobOnly) {
                VoiceNoteBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // Only this mode adds the banner view to adViewContainer here.
                binding2.adViewContainer.addView(fragment.bannerAdView);
                VoiceNoteBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                FrameLayout frameLayout = binding3.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adViewContainer");
                AdView bannerAdView = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView);
                String str = AdConfig.admobBannerId;
                VoiceNoteBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                AdaptiveBannerHelper.loadAdaptiveBanner(frameLayout, bannerAdView, str, mainActivity, binding4.shimmerContainer.shimmerView);
                // Returns early. Only the two Facebook branches reach NativeAdLoader.loadAd
                // at the end.
                return;
            } else if (AdConfig.facebookOnly) {
                String fbId = AdConfig.facebookNativeBannerId;
                AdView bannerAdView2 = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView2);
                VoiceNoteBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                FrameLayout frameLayout2 = binding5.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.adViewContainer");
                VoiceNoteBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                NativeAdLayout nativeAdLayout = binding6.nativeBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "binding.nativeBannerAdContainer");
                FacebookNativeAd nativeAdView = fragment.facebookNativeAd;
                Intrinsics.checkNotNull(nativeAdView);
                VoiceNoteBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                ShimmerLayout shimmerLayout = binding7.shimmerContainer.shimmerView;
                // The native banner and its listener are only built here. Loading happens after
                // the chain. Facebook only: no AdMob fallback.
                nativeBannerAd = new NativeBannerAd(mainActivity, fbId);
                facebookAdView = new NativeBannerAdListener(shimmerLayout, nativeAdLayout, nativeAdView, nativeBannerAd);
            } else if (AdConfig.admobWithFacebookFallback) {
                AdView bannerAdView3 = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView3);
                String adId = AdConfig.admobBannerId;
                String fbId3 = AdConfig.facebookNativeBannerId;
                VoiceNoteBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                FrameLayout frameLayout3 = binding8.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.adViewContainer");
                VoiceNoteBinding binding9 = fragment.binding;
                Intrinsics.checkNotNull(binding9);
                NativeAdLayout nativeAdLayout2 = binding9.nativeBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeAdLayout2, "binding.nativeBannerAdContainer");
                FacebookNativeAd nativeAdView2 = fragment.facebookNativeAd;
                Intrinsics.checkNotNull(nativeAdView2);
                VoiceNoteBinding binding10 = fragment.binding;
                Intrinsics.checkNotNull(binding10);
                ShimmerLayout shimmerLayout2 = binding10.shimmerContainer.shimmerView;
                AdaptiveBannerHelper.loadAdaptiveBannerWithFallback(bannerAdView3, adId, mainActivity, fbId3, frameLayout3, nativeAdLayout2, nativeAdView2, shimmerLayout2);
                return;
            } else if (AdConfig.facebookWithAdmobFallback) {
                String fbId2 = AdConfig.facebookNativeBannerId;
                String adMobId3 = AdConfig.admobBannerId;
                AdView bannerAdView4 = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView4);
                VoiceNoteBinding binding11 = fragment.binding;
                Intrinsics.checkNotNull(binding11);
                FrameLayout frameLayout4 = binding11.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout4, "binding.adViewContainer");
                VoiceNoteBinding binding12 = fragment.binding;
                Intrinsics.checkNotNull(binding12);
                NativeAdLayout nativeAdLayout3 = binding12.nativeBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeAdLayout3, "binding.nativeBannerAdContainer");
                FacebookNativeAd nativeAdView3 = fragment.facebookNativeAd;
                Intrinsics.checkNotNull(nativeAdView3);
                VoiceNoteBinding binding13 = fragment.binding;
                Intrinsics.checkNotNull(binding13);
                ShimmerLayout shimmerLayout3 = binding13.shimmerContainer.shimmerView;
                nativeBannerAd = new NativeBannerAd(mainActivity, fbId2);
                facebookAdView = new FacebookBannerAdListener(frameLayout4, bannerAdView4, adMobId3, mainActivity, shimmerLayout3, nativeAdLayout3, nativeAdView3, nativeBannerAd);
            } else {
                VoiceNoteBinding binding14 = fragment.binding;
                Intrinsics.checkNotNull(binding14);
                ConstraintLayout constraintLayout2 = binding14.adContainer;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.adContainer");
                ViewHelper.setVisible(constraintLayout2, false);
                return;
            }
            // Reached only from the facebookOnly and facebookWithAdmobFallback branches, the only ones that
            // assign both locals.
            NativeAdLoader.loadAd(nativeBannerAd, facebookAdView);
        }
    }
}
