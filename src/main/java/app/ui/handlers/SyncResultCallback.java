package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import l6.z5_2;

/**
 * Handles the full-screen ad's outcome before a sync.
 */
public final class SyncResultCallback extends androidx.activity.result.c_2 {
    public final MainActivity activity;

    public SyncResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        // Clears the shown ad and starts loading another before the sync proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedSync();
    }

    @Override
    public void d(w4.a_2 error) {
        z5_2.i(error, "p0");
        // On error the ad is only cleared and the sync does not run.
        activity.fullScreenAd = null;
    }

    @Override
    public void e() {

    }
}
