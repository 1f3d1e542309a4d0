package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import facebookads.FacebookNativeAd;
import facebookads.NativeBannerAdListener;
import xyz.peridy.shimmerlayout.ShimmerLayout;

/**
 * Loads AdMob adaptive banners into a container. The shimmer placeholder runs until the banner
 * loads or fails; on failure the container is hidden, or the Facebook native banner is tried.
 * Nothing waits for the result.
 */
public final class AdaptiveBannerHelper {
    private static final String TAG = "AdaptiveBanner";

    private AdaptiveBannerHelper() {
    }

    /** Loads the banner into adView, which the caller has already added to container. */
    public static void loadAdaptiveBanner(FrameLayout container, AdView adView, String adUnitId, Activity activity, View shimmer) {
        load(container, adView, adUnitId, activity, shimmer, null);
    }

    /**
     * AdMob first; when it has no ad, the Facebook native banner fbId is loaded into
     * nativeContainer instead.
     */
    public static void loadAdaptiveBannerWithFallback(AdView adView, String adMobId, Activity activity, String fbId,
                                                      FrameLayout container, NativeAdLayout nativeContainer,
                                                      FacebookNativeAd facebookNativeAd, View shimmer) {
        if (adView.getParent() == null) {
            container.addView(adView);
        }
        load(container, adView, adMobId, activity, shimmer, () -> {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fbId);
            NativeAdLoader.loadAd(nativeBannerAd, new NativeBannerAdListener(shimmer, nativeContainer, facebookNativeAd, nativeBannerAd));
        });
    }

    private static void load(FrameLayout container, AdView adView, String adUnitId, Activity activity, View shimmer, Runnable onFailure) {
        showShimmer(shimmer);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(getAdSize(container, activity));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                hideShimmer(shimmer);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "Banner failed to load: " + loadAdError.getMessage());
                container.setVisibility(View.GONE);
                if (onFailure != null) {
                    onFailure.run();
                } else {
                    hideShimmer(shimmer);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The anchored adaptive size for the container's width (the screen width before layout). */
    private static AdSize getAdSize(FrameLayout container, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity, (int) (widthPixels / metrics.density));
    }

    public static void showShimmer(View shimmer) {
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            if (shimmer instanceof ShimmerLayout) {
                ((ShimmerLayout) shimmer).startShimmerAnimation();
            }
        }
    }

    public static void hideShimmer(View shimmer) {
        if (shimmer != null) {
            if (shimmer instanceof ShimmerLayout) {
                ((ShimmerLayout) shimmer).stopShimmerAnimation();
            }
            shimmer.setVisibility(View.GONE);
        }
    }
}
