package com.dalderex.gurru.recoverydata.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import config.AdConfig

/**
 * The interstitial of a media list screen (audios, voice notes): loaded by the screen's ad set-up,
 * shown once when an item is opened. With [fallback], a failed load tries the other network once.
 */
class MediaListInterstitial {
    private var admobAd: InterstitialAd? = null
    private var facebookAd: com.facebook.ads.InterstitialAd? = null

    fun loadAdMob(activity: FragmentActivity, fallback: Boolean) {
        InterstitialAd.load(
            activity, AdConfig.admobInterstitialId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    admobAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    admobAd = null
                    if (fallback) loadFacebook(activity, false)
                }
            })
    }

    fun loadFacebook(activity: FragmentActivity, fallback: Boolean) {
        val ad = com.facebook.ads.InterstitialAd(activity, AdConfig.fbInterstitialId)
        facebookAd = ad
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                facebookAd = null
                if (fallback) loadAdMob(activity, false)
            }

            // A loaded ad waits in facebookAd until an item is opened.
            override fun onAdLoaded(ad: Ad?) = Unit
            override fun onAdClicked(ad: Ad?) = Unit
            override fun onLoggingImpression(ad: Ad?) = Unit
            override fun onInterstitialDisplayed(ad: Ad?) = Unit
            override fun onInterstitialDismissed(ad: Ad?) {
                facebookAd = null
            }
        }).build())
    }

    /** Shows the loaded interstitial, if any; each loaded ad is shown at most once. */
    fun show(activity: FragmentActivity) {
        val facebook = facebookAd
        if (facebook != null && facebook.isAdLoaded) {
            facebook.show()
            return
        }
        val admob = admobAd ?: return
        admobAd = null
        admob.show(activity)
    }

    fun destroy() {
        facebookAd?.destroy()
        facebookAd = null
        admobAd = null
    }
}
