package com.dalderex.gurru.recoverydata.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.activity.i_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adshow.ShowAdTask;

import c5.g_2;
import c5.i2_2;
import c5.j0_2;
import c5.q;
import c5.t3_2;
import c5.u3_2;

import com.google.android.gms.ads.AdActivity;
import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;

import f6.bb0;
import f6.ir;
import f6.or;
import f6.p10;
import f6.rm;
import f6.ua0;
import f6.xn;
import f6.xs;

import java.util.Date;
import java.util.Objects;

import l6.z5_2;

import app.offline.k0_2;
import app.offline.w_2;

import w4.j_2;

import w5.m_2;

import yb.l_2;

/**
 * Holds at most one app-open ad. It loads the ad, keeps it for up to four hours, and shows it when
 * the process returns to the foreground. It also tracks the activity that last reported a
 * lifecycle event.
 */
public final class AppOpen implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public final Application application;
    public y4.a_2 appOpenAd = null;
    public boolean isLoading = false;
    public static boolean isShowingAd = false;
    public long loadTime = 0;
    public static boolean showOnAppStart;

    /**
     * Every instance registers again, so a second instance would receive every event twice.
     */
    public AppOpen(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing if a fresh ad is cached or a load is already in flight. The age limit is
     * 14400000 ms, which is 4 × 3600 × 1000.
     */
    public final void loadAd() {
        // A loaded ad is reused only while it is younger than four hours
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L) {
            return;
        }
        if (this.isLoading) {
            return;
        }
        // Set before the request so that repeated calls during the load return early. Both load
        // callbacks clear it so a later call can try again.
        this.isLoading = true;
        y4.a_2.a_3 loadCallback = new y4.a_2.a_3() {
            @Override
            public void z(j_2 loadAdError) {
                z5_2.i(loadAdError, "loadAdError");
                Log.d("Ad", "AppOpen Ad is FailedToLoad");
                AppOpen.this.isLoading = false;
                // Dropping the ad means the next foreground start requests a new one.
                AppOpen.this.appOpenAd = null;
            }

            @Override
            public void A(Object result) {
                y4.a_2 appOpen = (y4.a_2) result;
                z5_2.i(appOpen, "appOpen");
                AppOpen.this.appOpenAd = appOpen;
                AppOpen.this.isLoading = false;
                Log.d("Ad", "AppOpen is loaded");
                y4.a_2 loadedAd = AppOpen.this.appOpenAd;
                if (loadedAd != null) {
                    // The callback lets dismissal clear this ad and preload the next one.
                    loadedAd.c(new AppOpenCallback(AppOpen.this));
                }
                // The four-hour age check above counts from this moment.
                AppOpen.this.loadTime = new Date().getTime();
            }
        };
        Application application = this.application;
        String appOpenId = xn.C;
        w4.e_2.a_2 requestBuilder = new w4.e_2.a_2();
        w4.e_2 adRequest = new w4.e_2(requestBuilder);
        m_2.i(application, "Context cannot be null.");
        m_2.i(appOpenId, "adUnitId cannot be null.");
        m_2.d("#008 Must be called on the main UI thread.");
        or.c(application);
        if ((Boolean) xs.b.e()) {
            ir flag = or.B8;
            if ((Boolean) q.d.c.a(flag)) {
                // When both flags are on, the load runs on this executor. The return keeps the
                // direct path below from issuing a second request.
                ua0.a.execute(new y4.b_2(application, appOpenId, adRequest, loadCallback, 0));
                return;
            }
        }
        i2_2 requestData = adRequest.a;
        p10 adapterCreator = new p10();
        t3_2 parcelFactory = t3_2.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            u3_2 adSize = u3_2.t();
            c5.m_2 client = c5.o.f.b;
            Objects.requireNonNull(client);
            j0_2 adManager = (j0_2) new g_2(client, application, adSize, appOpenId, adapterCreator).d(application, false);
            if (adManager != null) {
                adManager.c2(new rm(loadCallback, appOpenId));
                adManager.c3(parcelFactory.a(application, requestData));
            }
        } catch (RemoteException e) {
            // A remote failure is logged and not rethrown.
            bb0.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * Runs on each process ON_START, and once directly from MyApplication. With an ad cached, it
     * either shows the ad or returns without loading. With no ad cached, it loads one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        try {
            if (this.appOpenAd != null) {
                Activity activity = this.currentActivity;
                // No ad is shown over the splash screen or over an ad activity. A null
                // currentActivity counts as not excluded.
                boolean isExcluded = (activity instanceof SplashActivity) || (activity instanceof AdActivity);
                boolean shouldShow = false;
                if (showOnAppStart && !isExcluded) {
                    shouldShow = true;
                }
                if (shouldShow) {
                    w_2 dispatcher = k0_2.a;
                    cc.a_2.h(i_2.b(l_2.a), null, 0, new ShowAdTask(this, null), 3, null);
                }
                return;
            }
            loadAd();
        } catch (Exception ignored) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        z5_2.i(activity, "activity");
        // Only creation is filtered while an ad shows. Start, resume, pause and stop still
        // overwrite currentActivity.
        if (isShowingAd) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        z5_2.i(activity, "activity");
        // This clears the field whichever activity was destroyed, so it stays null until the next
        // callback.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        z5_2.i(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        z5_2.i(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        z5_2.i(activity, "activity");
        z5_2.i(bundle, "bundle");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        z5_2.i(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        z5_2.i(activity, "activity");
        this.currentActivity = activity;
    }
}
