package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import l6.z5_2;

/**
 * Handles the full-screen ad's outcome before notify.
 */
public final class NotifyResultCallback extends androidx.activity.result.c_2 {
    public final MainActivity activity;

    public NotifyResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void c() {
        // Clears the shown ad and starts loading another before notify proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedNotify();
    }

    @Override
    public void d(w4.a_2 error) {
        z5_2.i(error, "p0");
        // On error the ad is only cleared and notify does not run.
        activity.fullScreenAd = null;
    }

    @Override
    public void e() {

    }
}
