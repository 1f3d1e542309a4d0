package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;

import app.dialogs.ProgressController;
import app.startup.StartupDialogHelper;

import l6.z5_2;

public final class SplashPrefRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashPrefRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        int i = SplashActivity.DEFAULT_INT;
        z5_2.i(splashActivity, "this$0");
        ProgressController progressController = splashActivity.pref;
        // pref must be set before this runs. Otherwise the run ends in z5_2.r and throw null.
        if (progressController == null) {
            z5_2.r("pref");
            throw null;
        }
        // The flag defaults to true, so the startup dialog shows whenever the key is absent. Once
        // the key is false, the runnable goes straight to the ad dialog.
        if (progressController.preferences.getBoolean(progressController.flagKey, true)) {
            StartupDialogHelper startupDialogHelper = new StartupDialogHelper(splashActivity, splashActivity);
            startupDialogHelper.show(splashActivity.loadingDialog);
            // The activity is set as the helper's listener right after show is called.
            startupDialogHelper.listener = splashActivity;
            return;
        }
        splashActivity.showNativeAdDialog();
    }
}
