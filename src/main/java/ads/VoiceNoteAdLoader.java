/*
 * Sets up the ads on the voice-note screen when run as a Runnable, but only if the fragment's
 * itemCount is positive. It picks one of four modes from the static AdConfig flags and calls
 * fragment.loadAdMobAd or loadFacebookAd. It then shows the ad container and stores a fresh AdView
 * and FacebookNativeAd on the fragment. The same flag order decides how those views are wired: an
 * adaptive banner, a native banner through NativeAdLoader, or one of two fallback paths. Every
 * view is reached through fragment.binding, so run needs that binding to be set when it executes.
 */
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

public final class VoiceNoteAdLoader implements Runnable {
    /**
     * Fragment that run reads (binding, itemCount) and writes (bannerAdView, facebookNativeAd);
     * its fields carry the state shared with the load calls.
     */
    public final VoiceNoteFragment fragment;
    /**
     * Context for the new AdView, FacebookNativeAd and NativeBannerAd, and the activity handed to
     * the fragment's load calls and to the banner helpers.
     */
    public final FragmentActivity mainActivity;

    public VoiceNoteAdLoader(VoiceNoteFragment voiceNoteFragment, FragmentActivity activity) {
        this.fragment = voiceNoteFragment;
        this.mainActivity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NativeBannerAd nativeBannerAd;
        NativeAdListener adListener;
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
            // Intrinsics.checkNotNull throws NullPointerException when binding is null. Each later
            // read of fragment.binding repeats this check, so a binding cleared midway fails at
            // that read.
            Intrinsics.checkNotNull(binding);
            ConstraintLayout constraintLayout = binding.adContainer;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.adContainer");
            // The container is shown before the mode is known. When no flag is set, the final else
            // hides it again.
            constraintLayout.setVisibility(View.VISIBLE);
            // Each run creates a new AdView and FacebookNativeAd and stores them on the fragment,
            // replacing any from an earlier run; the branches below read them back through these
            // fields.
            fragment.bannerAdView = new AdView(mainActivity);
            fragment.facebookNativeAd = new FacebookNativeAd(mainActivity);
            if (AdConfig.admobOnly) {
                VoiceNoteBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                // Only this branch adds the AdView to adViewContainer itself before loading; the
                // other branches pass the container and AdView to a helper or listener instead.
                binding2.adViewContainer.addView(fragment.bannerAdView);
                VoiceNoteBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                FrameLayout adViewContainer = binding3.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adViewContainer");
                AdView bannerAdView = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView);
                String admobAdId = AdConfig.admobBannerId;
                VoiceNoteBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                // The container, the just-attached AdView, the AdMob banner ID, the activity and
                // the shimmer view all go to AdaptiveBannerHelper, which takes over the load from
                // here.
                AdaptiveBannerHelper.loadAdaptiveBanner(adViewContainer, bannerAdView, admobAdId, mainActivity, binding4.shimmerContainer.shimmerView);
                // Returns early. Only the two Facebook branches reach NativeAdLoader.loadAd
                // at the end.
                return;
            } else if (AdConfig.facebookOnly) {
                String facebookAdId = AdConfig.facebookNativeBannerId;
                AdView bannerAdView = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView);
                VoiceNoteBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                FrameLayout adViewContainer = binding5.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adViewContainer");
                VoiceNoteBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                NativeAdLayout nativeBannerContainer = binding6.nativeBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeBannerContainer, "binding.nativeBannerAdContainer");
                FacebookNativeAd facebookNativeAd = fragment.facebookNativeAd;
                Intrinsics.checkNotNull(facebookNativeAd);
                VoiceNoteBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                ShimmerLayout shimmerLayout = binding7.shimmerContainer.shimmerView;
                // The native banner and its listener are only built here. Loading happens after
                // the chain. Facebook only: no AdMob fallback.
                nativeBannerAd = new NativeBannerAd(mainActivity, facebookAdId);
                // The listener is built with the same NativeBannerAd instance that is later passed
                // to NativeAdLoader.loadAd, together with the shimmer view, the native layout and
                // the FacebookNativeAd wrapper.
                adListener = new NativeBannerAdListener(shimmerLayout, nativeBannerContainer, facebookNativeAd, nativeBannerAd);
            } else if (AdConfig.admobWithFacebookFallback) {
                AdView bannerAdView = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView);
                String admobAdId = AdConfig.admobBannerId;
                String facebookAdId = AdConfig.facebookNativeBannerId;
                VoiceNoteBinding binding8 = fragment.binding;
                Intrinsics.checkNotNull(binding8);
                FrameLayout adViewContainer = binding8.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adViewContainer");
                VoiceNoteBinding binding9 = fragment.binding;
                Intrinsics.checkNotNull(binding9);
                NativeAdLayout nativeBannerContainer = binding9.nativeBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeBannerContainer, "binding.nativeBannerAdContainer");
                FacebookNativeAd facebookNativeAd = fragment.facebookNativeAd;
                Intrinsics.checkNotNull(facebookNativeAd);
                VoiceNoteBinding binding10 = fragment.binding;
                Intrinsics.checkNotNull(binding10);
                ShimmerLayout shimmerLayout = binding10.shimmerContainer.shimmerView;
                // Unlike admobOnly, the AdView is not added to adViewContainer here. The
                // container, the native layout, the wrapper and both IDs go to one helper call,
                // and the branch returns without NativeAdLoader.
                AdaptiveBannerHelper.loadAdaptiveBannerWithFallback(bannerAdView, admobAdId, mainActivity, facebookAdId, adViewContainer, nativeBannerContainer, facebookNativeAd, shimmerLayout);
                return;
            } else if (AdConfig.facebookWithAdmobFallback) {
                String facebookAdId = AdConfig.facebookNativeBannerId;
                String admobAdId = AdConfig.admobBannerId;
                AdView bannerAdView = fragment.bannerAdView;
                Intrinsics.checkNotNull(bannerAdView);
                VoiceNoteBinding binding11 = fragment.binding;
                Intrinsics.checkNotNull(binding11);
                FrameLayout adViewContainer = binding11.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adViewContainer");
                VoiceNoteBinding binding12 = fragment.binding;
                Intrinsics.checkNotNull(binding12);
                NativeAdLayout nativeBannerContainer = binding12.nativeBannerAdContainer;
                Intrinsics.checkNotNullExpressionValue(nativeBannerContainer, "binding.nativeBannerAdContainer");
                FacebookNativeAd facebookNativeAd = fragment.facebookNativeAd;
                Intrinsics.checkNotNull(facebookNativeAd);
                VoiceNoteBinding binding13 = fragment.binding;
                Intrinsics.checkNotNull(binding13);
                ShimmerLayout shimmerLayout = binding13.shimmerContainer.shimmerView;
                nativeBannerAd = new NativeBannerAd(mainActivity, facebookAdId);
                // Reverses the order of the previous branch: the native banner is loaded first.
                // Its listener also gets the AdMob banner ID, the AdView and adViewContainer, so
                // it holds everything an AdMob banner needs alongside the native pieces.
                adListener = new FacebookBannerAdListener(adViewContainer, bannerAdView, admobAdId, mainActivity, shimmerLayout, nativeBannerContainer, facebookNativeAd, nativeBannerAd);
            } else {
                VoiceNoteBinding binding14 = fragment.binding;
                Intrinsics.checkNotNull(binding14);
                ConstraintLayout adContainer = binding14.adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
                // When none of the four flags is true, nothing is wired, even though a new AdView
                // and FacebookNativeAd were already stored on the fragment above.
                ViewHelper.setVisible(adContainer, false);
                return;
            }
            // Reached only from the facebookOnly and facebookWithAdmobFallback branches, the only ones that
            // assign both locals.
            NativeAdLoader.loadAd(nativeBannerAd, adListener);
        }
    }
}
