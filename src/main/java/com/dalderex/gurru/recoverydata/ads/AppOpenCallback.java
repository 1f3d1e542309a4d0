package com.dalderex.gurru.recoverydata.ads;

import androidx.activity.result.c_2;

import java.util.Objects;

import l6.z5_2;

/**
 * Full-screen callback attached to each loaded ad. It keeps the shared showing flag in step and
 * reloads after use.
 */
public final class AppOpenCallback extends c_2 {
    public final AppOpen appOpen;

    public AppOpenCallback(AppOpen appOpen) {
        this.appOpen = appOpen;
    }

    @Override
    public void c() {
        // The used ad must be cleared first. Otherwise loadAd returns early on its freshness
        // check.
        this.appOpen.appOpenAd = null;
        AppOpen.isShowingAd = false;
        this.appOpen.loadAd();
        Objects.requireNonNull(this.appOpen);
    }

    @Override
    public void d(w4.a_2 adError) {
        z5_2.i(adError, "adError");
        Objects.requireNonNull(this.appOpen);
    }

    @Override
    public void e() {
        // While this flag is set, onActivityCreated stops replacing currentActivity.
        AppOpen.isShowingAd = true;
    }
}
