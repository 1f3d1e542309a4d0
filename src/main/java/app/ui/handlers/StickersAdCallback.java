package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the full-screen ad's outcome before the stickers screen opens (drawer item).
 */
public final class StickersAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public StickersAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the shown ad and starts loading another before the stickers screen opens.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedToStickers();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // As on dismissal: the ad is cleared, another is loaded and the stickers screen opens.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedToStickers();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
