/*
 * Reacts to the full-screen events of the loaded app-open ad by updating the owning AppOpen: it
 * raises the shared showing flag when the ad appears, and on dismissal or failure it drops the ad
 * and starts a new load.
 */
package com.dalderex.gurru.recoverydata.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpen appOpen;

    public AppOpenCallback(AppOpen appOpen) {
        this.appOpen = appOpen;
    }

    /**
     * After dismissal the used ad is discarded and the showing flag lowered before a replacement
     * load is started.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        this.appOpen.appOpenAd = null;
        AppOpen.isShowingAd = false;
        this.appOpen.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // An ad that cannot show is dropped and replaced, as after a dismissal.
        this.appOpen.appOpenAd = null;
        this.appOpen.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Lets AppOpen.onActivityCreated ignore the activity that hosts the ad.
        AppOpen.isShowingAd = true;
    }
}
