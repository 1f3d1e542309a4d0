/*
 * Runs one of two deferred jobs, chosen by the kind code fixed at construction. Kind
 * WAKE_LOCK_TIMEOUT logs that a Firebase Messaging bind request took too long and then finishes
 * that request. Every other kind sets up splash-screen ads on a SplashActivity according to the
 * AdConfig flags, loading an AdMob adaptive banner, a Facebook native ad, or both, into containers
 * of the activity's splashBinding. Afterwards it either posts a SplashPrefRunnable 3.5 seconds
 * later, when some ad mode is on, or goes straight to the language prompt or the user agreement.
 */
package app.ads.startup;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import ads.AdaptiveBannerHelper;
import facebookads.FacebookNativeAd;
import helpers.PromptDialog;
import app.util.ViewHelper;
import com.google.android.gms.ads.AdView;
import app.ui.handlers.SplashPrefRunnable;
import app.databinding.SplashBinding;
import app.dialogs.AppPreferences;

/**
 * One Runnable serves two unrelated jobs. The kind given at construction picks the job, so the
 * target must match it: a WithinAppServiceConnection.BindRequest for WAKE_LOCK_TIMEOUT, and a
 * SplashActivity for any other kind.
 */
public final class SplashOrWakeRunnable implements Runnable {
      /** Wake-lock timeout of a pending message intent. */
      public static final int WAKE_LOCK_TIMEOUT = 0;
      /** Splash screen ad setup. */
      public static final int SPLASH_ADS = 1;

      /**
       * Only WAKE_LOCK_TIMEOUT is matched explicitly, so SPLASH_ADS and any unknown value all take
       * the splash path.
       */
      public final int kind;
      public final Object target;

      /**
       * The target comes first and the kind second, which is the reverse of the field order.
       */
      public SplashOrWakeRunnable(Object target, int kind) {
         this.kind = kind;
         this.target = target;
      }

      @Override
      public final void run() {
         switch (this.kind) {
            case WAKE_LOCK_TIMEOUT:
               // A target of the wrong type fails here with a ClassCastException rather than being
               // skipped.
               WithinAppServiceConnection.BindRequest request = (WithinAppServiceConnection.BindRequest) this.target;
               Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
               // The warning is logged before finish so that the intent's action is still reported
               // for the request being closed.
               request.finish();
               return;
            default:
               SplashActivity splashActivity = (SplashActivity) this.target;
               // Both fallback modes share this branch and are checked before admobOnly and
               // facebookOnly, so they win if several flags are set together.
               if (AdConfig.admobWithFacebookFallback || AdConfig.facebookWithAdmobFallback) {
                  SplashBinding binding = splashActivity.splashBinding;
                  // The binding field is re-read and re-checked before each use; the Intrinsics
                  // call throws, which leaves the following throw null unreachable.
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  ConstraintLayout adaptiveContainer = binding.adaptiveContainer;
                  Intrinsics.checkNotNullExpressionValue(adaptiveContainer, "splashBinding.adaptiveContainer");
                  ViewHelper.setVisible(adaptiveContainer, true);
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  ConstraintLayout nativeContainer = binding.nativeContainer;
                  Intrinsics.checkNotNullExpressionValue(nativeContainer, "splashBinding.nativeContainer");
                  ViewHelper.setVisible(nativeContainer, true);
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  // In this branch the banner view goes into adaptiveContainer, while the load
                  // below is still pointed at adViewContainer.
                  binding.adaptiveContainer.addView(splashActivity.bannerAdView);
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  FrameLayout frameLayout = binding.adViewContainer;
                  Intrinsics.checkNotNullExpressionValue(frameLayout, "splashBinding.adViewContainer");
                  AdView bannerAdView = splashActivity.bannerAdView;
                  // Throws a NullPointerException if the activity has no banner view yet; by this
                  // point it has already been handed to addView.
                  Intrinsics.checkNotNull(bannerAdView);
                  String adUnitId = AdConfig.admobBannerId;
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  // The shimmer view from the binding is passed in so the helper can show a
                  // placeholder while the banner loads.
                  AdaptiveBannerHelper.loadAdaptiveBanner(frameLayout, bannerAdView, adUnitId, splashActivity, binding.shimmerLayout.shimmerView);
                  FacebookNativeAd facebookNativeAd = splashActivity.facebookNativeAd;
                  // A missing native ad aborts with an uninitialized-property exception, but only
                  // after the banner has already been requested above.
                  if (facebookNativeAd != null) {
                     binding = splashActivity.splashBinding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                        throw null;
                     }
                     NativeAdLayout nativeAdLayout = binding.nativeLayout.getRoot();
                     Intrinsics.checkNotNullExpressionValue(nativeAdLayout, "splashBinding.nativeLayout.root");
                     // Only the layout and the placement id are supplied; the four optional
                     // arguments are null and the boolean is false.
                     facebookNativeAd.loadFacebookNativeAd(nativeAdLayout, AdConfig.facebookNativeId, null, null, null, null, false);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("facebookNativeAd");
                     throw null;
                  }
               } else if (AdConfig.admobOnly) {
                  SplashBinding binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  ConstraintLayout adaptiveContainer = binding.adaptiveContainer;
                  Intrinsics.checkNotNullExpressionValue(adaptiveContainer, "splashBinding.adaptiveContainer");
                  ViewHelper.setVisible(adaptiveContainer, true);
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  binding.adViewContainer.addView(splashActivity.bannerAdView);
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  FrameLayout frameLayout2 = binding.adViewContainer;
                  Intrinsics.checkNotNullExpressionValue(frameLayout2, "splashBinding.adViewContainer");
                  AdView bannerAdView2 = splashActivity.bannerAdView;
                  Intrinsics.checkNotNull(bannerAdView2);
                  String adUnitId2 = AdConfig.admobBannerId;
                  binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  AdaptiveBannerHelper.loadAdaptiveBanner(frameLayout2, bannerAdView2, adUnitId2, splashActivity, binding.shimmerLayout.shimmerView);
               } else if (AdConfig.facebookOnly) {
                  SplashBinding binding = splashActivity.splashBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                     throw null;
                  }
                  ConstraintLayout nativeContainer = binding.nativeContainer;
                  Intrinsics.checkNotNullExpressionValue(nativeContainer, "splashBinding.nativeContainer");
                  ViewHelper.setVisible(nativeContainer, true);
                  FacebookNativeAd facebookNativeAd2 = splashActivity.facebookNativeAd;
                  if (facebookNativeAd2 != null) {
                     binding = splashActivity.splashBinding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashBinding");
                        throw null;
                     }
                     NativeAdLayout nativeAdLayout2 = binding.nativeLayout.getRoot();
                     Intrinsics.checkNotNullExpressionValue(nativeAdLayout2, "splashBinding.nativeLayout.root");
                     facebookNativeAd2.loadFacebookNativeAd(nativeAdLayout2, AdConfig.facebookNativeId, null, null, null, null, false);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("facebookNativeAd");
                     throw null;
                  }
               }
               // Any of the four ad modes waits 3500 ms before SplashPrefRunnable runs, giving the
               // ads time on screen. When no mode is set, no ad is shown and the flow continues
               // immediately.
               if (AdConfig.facebookWithAdmobFallback || AdConfig.admobWithFacebookFallback || AdConfig.admobOnly || AdConfig.facebookOnly) {
                  splashActivity.handler.postDelayed(new SplashPrefRunnable(splashActivity), 3500L);
                  return;
               } else {
                  AppPreferences pref = splashActivity.pref;
                  // A pref that is not yet set fails in the same way as an unset binding.
                  if (pref == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pref");
                     throw null;
                  }
                  // The default of true means a first launch, with no stored value, shows the
                  // language prompt.
                  if (pref.preferences.getBoolean(pref.languagePromptKey, true)) {
                     // The activity is passed twice, once in each of the two constructor roles.
                     PromptDialog promptDialog = new PromptDialog(splashActivity, splashActivity);
                     promptDialog.show(splashActivity.loadingDialog);
                     // The listener is assigned only after show, so the dialog's callbacks reach
                     // the activity only after it has been displayed.
                     promptDialog.listener = splashActivity;
                     return;
                  } else {
                     // With the language prompt turned off, the user agreement step follows
                     // directly.
                     splashActivity.showUserAgreement();
                     return;
                  }
               }
         }
      }
}
