package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the full-screen ad's outcome before a refresh.
 */
public final class RefreshResultCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public RefreshResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the shown ad and starts loading another before the refresh proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedRefresh();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // As on dismissal: the ad is cleared, another is loaded and the refresh proceeds.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedRefresh();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
