package com.dalderex.gurru.recoverydata.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import config.AdConfig
import facebookads.FacebookNativeAd

/**
 * A media list screen with ads (audios, voice notes): a banner under the list, set up by [setUpAds]
 * when the list first has rows, and an interstitial loaded by that set-up and shown once when a row
 * is opened. With fallback, a failed interstitial load tries the other network once.
 */
abstract class AdMediaListFragment<T, B : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : MediaListFragment<T, B>(inflate) {
    /** How many rows the list shows; the ads are set up when it first has some. */
    @JvmField
    var itemCount = 0

    @JvmField
    var bannerAdView: AdView? = null

    @JvmField
    var facebookNativeAd: FacebookNativeAd? = null

    private var admobAd: InterstitialAd? = null
    private var facebookAd: com.facebook.ads.InterstitialAd? = null

    /** Sets up the banner and loads the interstitial, from the AdConfig flags. */
    protected abstract fun setUpAds()

    override fun onRowsShown(count: Int) {
        val firstItems = itemCount == 0
        itemCount = count
        if (firstItems) setUpAds()
    }

    override fun onDestroyView() {
        bannerAdView?.destroy()
        bannerAdView = null
        itemCount = 0
        super.onDestroyView()
    }

    override fun onDestroy() {
        facebookAd?.destroy()
        facebookAd = null
        admobAd = null
        super.onDestroy()
    }

    /** Loads the interstitial from AdMob; with [fallback], Facebook when AdMob has none. */
    fun loadAdMobAd(activity: FragmentActivity, fallback: Boolean) {
        InterstitialAd.load(
            activity, AdConfig.admobInterstitialId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    admobAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    admobAd = null
                    if (fallback) loadFacebookAd(activity, false)
                }
            })
    }

    /** Loads the interstitial from Facebook; with [fallback], AdMob when Facebook has none. */
    fun loadFacebookAd(activity: FragmentActivity, fallback: Boolean) {
        val ad = com.facebook.ads.InterstitialAd(activity, AdConfig.fbInterstitialId)
        facebookAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                facebookAd = null
                if (fallback) loadAdMobAd(activity, false)
            }

            // A loaded ad waits in facebookAd until a row is opened.
            override fun onAdLoaded(ad: Ad?) = Unit
            override fun onAdClicked(ad: Ad?) = Unit
            override fun onLoggingImpression(ad: Ad?) = Unit
            override fun onInterstitialDisplayed(ad: Ad?) = Unit
            override fun onInterstitialDismissed(ad: Ad?) {
                facebookAd = null
            }
        }).build())
    }

    /** Shows the loaded interstitial, if any (each loaded ad at most once), then opens [item] in the viewer. */
    protected fun openAfterInterstitial(key: String, item: Any) {
        val activity = requireActivity()
        val facebook = facebookAd
        val admob = admobAd
        if (facebook != null && facebook.isAdLoaded) {
            facebook.show()
        } else if (admob != null) {
            admobAd = null
            admob.show(activity)
        }
        openInViewer(key, item)
    }
}
