package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the full-screen ad's outcome before an update.
 */
public final class UpdateResultCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public UpdateResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the shown ad and starts loading another before the update proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedUpdate();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // As on dismissal: the ad is cleared, another is loaded and the update proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedUpdate();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
