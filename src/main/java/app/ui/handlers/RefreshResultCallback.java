package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import l6.z5_2;

/**
 * Handles the full-screen ad's outcome before a refresh.
 */
public final class RefreshResultCallback extends androidx.activity.result.c_2 {
    public final MainActivity activity;

    public RefreshResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        // Clears the shown ad and starts loading another before the refresh proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedRefresh();
    }

    @Override
    public void d(w4.a_2 error) {
        z5_2.i(error, "p0");
        // On error the ad is only cleared and the refresh does not run.
        activity.fullScreenAd = null;
    }

    @Override
    public void e() {

    }
}
