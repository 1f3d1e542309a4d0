package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import facebookads.FacebookNativeAd;

/**
 * Loads AdMob native ads into a NativeAdView, with the Facebook native ad as an optional fallback;
 * also starts Facebook native banner loads for the banner listeners.
 */
public final class NativeAdLoader {
    private static final String TAG = "NativeAdLoader";

    private final Context context;

    public NativeAdLoader(Context context) {
        this.context = context;
    }

    /** Starts loading the native banner; the listener gets the result. */
    public static void loadAd(NativeBannerAd nativeBannerAd, NativeAdListener listener) {
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Loads an AdMob native ad into nativeAdView inside admobRoot. When it fails, admobRoot is
     * hidden and, if fallbackToFacebook, the Facebook native ad fbNativeId is loaded into fbRoot.
     */
    public void loadNativeAd(NativeAdView nativeAdView, View admobRoot, String adUnitId, FacebookNativeAd facebookNativeAd,
                             NativeAdLayout fbRoot, String fbNativeId, boolean fallbackToFacebook) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    if (nativeAdView == null) {
                        nativeAd.destroy();
                        return;
                    }
                    TextView headline = nativeAdView.findViewById(R.id.ad_headline);
                    nativeAdView.setHeadlineView(headline);
                    if (headline != null) {
                        headline.setText(nativeAd.getHeadline());
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    if (admobRoot != null) {
                        admobRoot.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "AdMob native ad failed to load: " + loadAdError.getMessage());
                        if (admobRoot != null) {
                            admobRoot.setVisibility(View.GONE);
                        }
                        if (fallbackToFacebook && facebookNativeAd != null && fbRoot != null) {
                            facebookNativeAd.loadFacebookNativeAd(fbRoot, fbNativeId, NativeAdLoader.this, nativeAdView, admobRoot, adUnitId, false);
                        } else if (fbRoot != null) {
                            fbRoot.setVisibility(View.GONE);
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
