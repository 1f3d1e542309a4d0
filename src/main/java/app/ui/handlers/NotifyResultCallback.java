package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the full-screen ad's outcome before notify.
 */
public final class NotifyResultCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public NotifyResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the shown ad and starts loading another before notify proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedNotify();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // As on dismissal: the ad is cleared, another is loaded and notify proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedNotify();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
