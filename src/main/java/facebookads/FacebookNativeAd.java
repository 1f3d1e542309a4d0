/*
 * Loads Facebook native ads and draws native ads and native banners into a NativeAdLayout through
 * one shared show method. loadFacebookNativeAd builds the ad, keeps it and attaches a listener. On
 * load, that listener draws the ad and hides the AdMob root. On failure, it hides fbRoot and may
 * pass the slot to NativeAdLoader. showNativeBanner lets the banner listeners use the same drawing
 * code. show clears the layout first, so drawing again into a layout replaces its ad.
 */
package facebookads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.NativeAdLoader;

/**
 * Loads Facebook Audience Network native ads and shows native ads and native banners inside a
 * NativeAdLayout. A failed load hides the layout or, when asked, falls back to the AdMob native ad.
 */
public final class FacebookNativeAd {
    private static final String TAG = "FacebookNativeAd";

    private final Context context;
    /**
     * The most recent ad started by loadFacebookNativeAd; each new load replaces it.
     */
    private NativeAd nativeAd;

    public FacebookNativeAd(Context context) {
        this.context = context;
    }

    /**
     * Loads the native ad fbNativeId into fbRoot. On failure fbRoot is hidden and, if
     * fallbackToAdmob, the loader loads the AdMob native ad adUnitId into nativeAdView instead.
     */
    public void loadFacebookNativeAd(NativeAdLayout fbRoot, String fbNativeId, NativeAdLoader loader, NativeAdView nativeAdView,
                                     View admobRoot, String adUnitId, boolean fallbackToAdmob) {
        NativeAd ad = new NativeAd(context, fbNativeId);
        nativeAd = ad;
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad failed, AdError adError) {
                Log.d(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                fbRoot.setVisibility(View.GONE);
                // With fallbackToAdmob false or no loader, a failure only leaves fbRoot hidden.
                // The loader gets back this object, fbRoot and fbNativeId, with false as its last
                // argument.
                if (fallbackToAdmob && loader != null) {
                    loader.loadNativeAd(nativeAdView, admobRoot, adUnitId, FacebookNativeAd.this, fbRoot, fbNativeId, false);
                }
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                // The listener closes over ad, so only that ad's load is drawn.
                if (loaded == ad) {
                    show(ad, fbRoot);
                    // When the Facebook ad loads, the AdMob root, if one was given, is hidden so
                    // only one ad shows.
                    if (admobRoot != null) {
                        admobRoot.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onMediaDownloaded(Ad media) {
                Log.d(TAG, "Native ad media downloaded");
            }

            @Override
            public void onAdClicked(Ad clicked) {
                Log.d(TAG, "Native ad clicked");
            }

            @Override
            public void onLoggingImpression(Ad shown) {
                Log.d(TAG, "Native ad impression logged");
            }
        }).build());
    }

    /** Shows a loaded native banner in layout. */
    public void showNativeBanner(NativeBannerAd nativeBannerAd, NativeAdLayout layout) {
        show(nativeBannerAd, layout);
    }

    private void show(NativeAdBase ad, NativeAdLayout layout) {
        // The previous registration and ad unit are dropped first, so a second show on the same
        // layout replaces the old unit instead of stacking it.
        ad.unregisterView();
        layout.removeAllViews();
        // Inflated with layout as parent only for its layout params; addView then attaches it.
        View adUnit = LayoutInflater.from(context).inflate(R.layout.fb_native_ad_unit, layout, false);
        layout.addView(adUnit);
        ((TextView) adUnit.findViewById(R.id.fb_ad_title)).setText(ad.getAdvertiserName());
        ((TextView) adUnit.findViewById(R.id.fb_ad_body)).setText(ad.getAdBodyText());
        ((Button) adUnit.findViewById(R.id.fb_ad_call_to_action)).setText(ad.getAdCallToAction());
        MediaView media = adUnit.findViewById(R.id.fb_ad_media);
        // Any ad here that is not a NativeAd is cast to NativeBannerAd, so another NativeAdBase
        // subclass would fail the cast.
        if (ad instanceof NativeAd) {
            ((NativeAd) ad).registerViewForInteraction(adUnit, media);
        } else {
            ((NativeBannerAd) ad).registerViewForInteraction(adUnit, media);
        }
        // Visibility is set last, undoing a GONE left by an earlier failed load.
        layout.setVisibility(View.VISIBLE);
    }
}
