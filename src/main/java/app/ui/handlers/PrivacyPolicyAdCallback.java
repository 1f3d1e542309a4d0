package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the full-screen ad's outcome before the privacy policy opens (drawer item).
 */
public final class PrivacyPolicyAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public PrivacyPolicyAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears the shown ad and starts loading another before the privacy policy opens.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedToPrivacyPolicy();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // As on dismissal: the ad is cleared, another is loaded and the privacy policy opens.
        activity.fullScreenAd = null;
        activity.loadAd();
        activity.proceedToPrivacyPolicy();
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
