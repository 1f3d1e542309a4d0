package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;

/**
 * Shows the user agreement directly, without the preference check that SplashPrefRunnable makes.
 */
public final class SplashNavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        activity.showUserAgreement();
    }
}
