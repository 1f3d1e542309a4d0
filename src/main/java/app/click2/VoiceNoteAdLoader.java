package app.click2;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import ads.AdaptiveBannerHelper;

import config.AdConfig;

import databinding.VoiceNoteBinding;

import l6.z5_2;

import loaders.NativeAdLoader;

import nativeads.FacebookBannerAdListener;
import nativeads.FacebookNativeAdView;

import xyz.peridy.shimmerlayout.ShimmerLayout;

/**
 * Runnable that sets up the ad area of a VoiceNoteFragment, using the activity given at
 * construction. It reads the fragment's binding many times, so that binding must still be present
 * when it runs.
 */
public final class VoiceNoteAdLoader implements Runnable {
    public final VoiceNoteFragment fragment;
    public final androidx.fragment.app.s_2 mainActivity;

    public VoiceNoteAdLoader(VoiceNoteFragment voiceNoteFragment, androidx.fragment.app.s_2 activity) {
        this.fragment = voiceNoteFragment;
        this.mainActivity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NativeBannerAd nativeBannerAd;
        FacebookBannerAdListener facebookAdView;
        VoiceNoteFragment fragment = this.fragment;
        androidx.fragment.app.s_2 mainActivity = this.mainActivity;
        int i = VoiceNoteFragment.TAG;
        z5_2.i(fragment, "this$0");
        z5_2.i(mainActivity, "$mainActivity");
        // Nothing happens when adCount is zero or negative.
        if (fragment.adCount > 0) {
            // The mode flags are tested in a fixed order: isAdmob, isFacebook, isAdmobFacebook,
            // then isFacebookAdmob. The first true one wins, and the combined modes pass true as
            // the second argument.
            if (AdConfig.isAdmob) {
                fragment.loadAdmobAd(mainActivity, false);
            } else if (AdConfig.isFacebook) {
                fragment.loadFacebookAd(mainActivity, false);
            } else if (AdConfig.isAdmobFacebook) {
                fragment.loadAdmobAd(mainActivity, true);
            } else if (AdConfig.isFacebookAdmob) {
                fragment.loadFacebookAd(mainActivity, true);
            }
            VoiceNoteBinding binding = fragment.binding;
            z5_2.f(binding);
            ConstraintLayout constraintLayout = binding.adContainer;
            z5_2.h(constraintLayout, "binding.adContainer");
            // Visibility 0 is VISIBLE. The container is shown before the mode is known. When no
            // flag is set, the final else hands it to u3.d_2.c with false.
            constraintLayout.setVisibility(0);
            // Both ad views are made fresh on every run, whatever the mode, replacing any earlier
            // ones held by the fragment.
            fragment.bannerAdView = new w4.g_2(mainActivity);
            fragment.facebookNativeAd = new FacebookNativeAdView(mainActivity);
            if (AdConfig.isAdmob) {
                VoiceNoteBinding binding2 = fragment.binding;
                z5_2.f(binding2);
                // Only this mode adds the banner view to adViewContainer here.
                binding2.adViewContainer.addView(fragment.bannerAdView);
                VoiceNoteBinding binding3 = fragment.binding;
                z5_2.f(binding3);
                FrameLayout frameLayout = binding3.adViewContainer;
                z5_2.h(frameLayout, "binding.adViewContainer");
                w4.g_2 bannerAdView = fragment.bannerAdView;
                z5_2.f(bannerAdView);
                String str = AdConfig.adMobId;
                VoiceNoteBinding binding4 = fragment.binding;
                z5_2.f(binding4);
                AdaptiveBannerHelper.loadAdaptiveBanner(frameLayout, bannerAdView, str, mainActivity, binding4.shimmerContainer.shimmerLayout);
                // Returns early. Only the two Facebook-first branches reach NativeAdLoader.loadAd
                // at the end.
                return;
            } else if (AdConfig.isFacebook) {
                String fbId = AdConfig.fbId;
                String adMobId = AdConfig.adMobId;
                w4.g_2 bannerAdView2 = fragment.bannerAdView;
                z5_2.f(bannerAdView2);
                VoiceNoteBinding binding5 = fragment.binding;
                z5_2.f(binding5);
                FrameLayout frameLayout2 = binding5.adViewContainer;
                z5_2.h(frameLayout2, "binding.adViewContainer");
                VoiceNoteBinding binding6 = fragment.binding;
                z5_2.f(binding6);
                NativeAdLayout nativeAdLayout = binding6.nativeBannerAdContainer;
                z5_2.h(nativeAdLayout, "binding.nativeBannerAdContainer");
                FacebookNativeAdView nativeAdView = fragment.facebookNativeAd;
                z5_2.f(nativeAdView);
                VoiceNoteBinding binding7 = fragment.binding;
                z5_2.f(binding7);
                ShimmerLayout shimmerLayout = binding7.shimmerContainer.shimmerLayout;
                // The native banner and its listener are only built here. Loading happens after
                // the chain.
                nativeBannerAd = androidx.lifecycle.f_2.h(fbId, "fbId", adMobId, "adMobId", mainActivity, fbId);
                facebookAdView = new FacebookBannerAdListener(frameLayout2, bannerAdView2, adMobId, mainActivity, shimmerLayout, nativeAdLayout, nativeAdView, nativeBannerAd);
            } else if (AdConfig.isAdmobFacebook) {
                w4.g_2 bannerAdView3 = fragment.bannerAdView;
                z5_2.f(bannerAdView3);
                String adId = AdConfig.adMobId;
                String fbId3 = AdConfig.fbId;
                VoiceNoteBinding binding8 = fragment.binding;
                z5_2.f(binding8);
                FrameLayout frameLayout3 = binding8.adViewContainer;
                z5_2.h(frameLayout3, "binding.adViewContainer");
                VoiceNoteBinding binding9 = fragment.binding;
                z5_2.f(binding9);
                NativeAdLayout nativeAdLayout2 = binding9.nativeBannerAdContainer;
                z5_2.h(nativeAdLayout2, "binding.nativeBannerAdContainer");
                FacebookNativeAdView nativeAdView2 = fragment.facebookNativeAd;
                z5_2.f(nativeAdView2);
                VoiceNoteBinding binding10 = fragment.binding;
                z5_2.f(binding10);
                ShimmerLayout shimmerLayout2 = binding10.shimmerContainer.shimmerLayout;
                AdaptiveBannerHelper.loadAdaptiveBannerWithNative(bannerAdView3, adId, mainActivity, fbId3, frameLayout3, nativeAdLayout2, nativeAdView2, shimmerLayout2);
                return;
            } else if (AdConfig.isFacebookAdmob) {
                String fbId2 = AdConfig.fbId;
                String adMobId3 = AdConfig.adMobId;
                w4.g_2 bannerAdView4 = fragment.bannerAdView;
                z5_2.f(bannerAdView4);
                VoiceNoteBinding binding11 = fragment.binding;
                z5_2.f(binding11);
                FrameLayout frameLayout4 = binding11.adViewContainer;
                z5_2.h(frameLayout4, "binding.adViewContainer");
                VoiceNoteBinding binding12 = fragment.binding;
                z5_2.f(binding12);
                NativeAdLayout nativeAdLayout3 = binding12.nativeBannerAdContainer;
                z5_2.h(nativeAdLayout3, "binding.nativeBannerAdContainer");
                FacebookNativeAdView nativeAdView3 = fragment.facebookNativeAd;
                z5_2.f(nativeAdView3);
                VoiceNoteBinding binding13 = fragment.binding;
                z5_2.f(binding13);
                ShimmerLayout shimmerLayout3 = binding13.shimmerContainer.shimmerLayout;
                nativeBannerAd = androidx.lifecycle.f_2.h(fbId2, "fbId", adMobId3, "adMobId", mainActivity, fbId2);
                facebookAdView = new FacebookBannerAdListener(frameLayout4, bannerAdView4, adMobId3, mainActivity, shimmerLayout3, nativeAdLayout3, nativeAdView3, nativeBannerAd);
            } else {
                VoiceNoteBinding binding14 = fragment.binding;
                z5_2.f(binding14);
                ConstraintLayout constraintLayout2 = binding14.adContainer;
                z5_2.h(constraintLayout2, "binding.adContainer");
                u3.d_2.c(constraintLayout2, false);
                return;
            }
            // Reached only from the isFacebook and isFacebookAdmob branches, the only ones that
            // assign both locals.
            NativeAdLoader.loadAd(nativeBannerAd, facebookAdView);
        }
    }
}
