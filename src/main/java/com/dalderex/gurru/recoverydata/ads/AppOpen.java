/*
 * Loads and shows a full-screen app-open ad tied to the process and activity lifecycles. The
 * constructor registers the object for per-activity callbacks, which record the current activity,
 * and for process start events, which either show the held ad or start a load. loadAd() stores the
 * loaded ad and its load time and attaches an AppOpenCallback, which clears the ad and loads
 * another after it is dismissed or fails to show. The static isShowingAd flag is shared with that
 * callback, and showOnAppStart gates whether onStart() shows anything.
 */
package com.dalderex.gurru.recoverydata.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adshow.ShowAdTask;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;

import config.AdConfig;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AppOpen implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Updated by most activity callbacks and cleared on any destroy; onStart() reads it to skip
     * showing over the splash screen or the ad's own activity.
     */
    public Activity currentActivity;
    public final Application application;
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    /**
     * Static so the callback and this class share one flag; true from when the ad is shown until
     * it is dismissed.
     */
    public static boolean isShowingAd = false;
    public long loadTime = 0;
    /**
     * Static switch read by onStart(); when false, a held ad is kept but not shown.
     */
    public static boolean showOnAppStart;

    /**
     * Both registrations happen here, so each AppOpen created adds another pair of observers.
     */
    public AppOpen(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A loaded ad is reused only while it is younger than four hours
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L) {
            return;
        }
        // Only one load runs at a time; both load callbacks clear this flag so a later call can
        // retry.
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                Log.d("Ad", "AppOpen Ad is FailedToLoad");
                AppOpen.this.isLoading = false;
                AppOpen.this.appOpenAd = null;
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpen) {
                Intrinsics.checkNotNullParameter(appOpen, "appOpen");
                AppOpen.this.appOpenAd = appOpen;
                AppOpen.this.isLoading = false;
                Log.d("Ad", "AppOpen is loaded");
                // Read back from the field just set, so the full-screen callback is attached to
                // the ad now held.
                AppOpenAd loadedAd = AppOpen.this.appOpenAd;
                if (loadedAd != null) {
                    loadedAd.setFullScreenContentCallback(new AppOpenCallback(AppOpen.this));
                }
                // Recorded after a successful load; loadAd() compares against it to decide whether
                // the held ad is still fresh.
                AppOpen.this.loadTime = new Date().getTime();
            }
        };
        AppOpenAd.load(this.application, AdConfig.appOpenId, new AdRequest.Builder().build(), loadCallback);
    }

    /**
     * Runs on each process ON_START and once directly from the application's onCreate(). With an
     * ad held, it shows it on the main thread through ShowAdTask if showing on start is enabled
     * and the current activity is neither SplashActivity nor AdActivity, then returns without
     * loading; with no ad, it starts a load. Exceptions thrown here are swallowed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        try {
            if (this.appOpenAd != null) {
                Activity activity = this.currentActivity;
                boolean isExcluded = (activity instanceof SplashActivity) || (activity instanceof AdActivity);
                if (showOnAppStart && !isExcluded) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdTask(this));
                }
                return;
            }
            loadAd();
        } catch (Exception ignored) {
        }
    }

    /**
     * While an ad is on screen, the ad's own activity is not recorded as the current one.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isShowingAd) {
            return;
        }
        this.currentActivity = activity;
    }

    /**
     * Clears the field whichever activity is destroyed, so onStart() may then see null, which
     * counts as not excluded.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }
}
