package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import l6.z5_2;

/**
 * Handles the full-screen ad's outcome before an update.
 */
public final class UpdateResultCallback extends androidx.activity.result.c_2 {
    public final MainActivity activity;

    public UpdateResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        // Clears the shown ad and starts loading another before the update proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedUpdate();
    }

    @Override
    public void d(w4.a_2 error) {
        z5_2.i(error, "p0");
        // On error the ad is only cleared and the update does not run.
        activity.fullScreenAd = null;
    }

    @Override
    public void e() {

    }
}
