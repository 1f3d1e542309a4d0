/*
 * Closes the user-agreement dialog after a full-screen interstitial ends, whether it was dismissed
 * or failed to show. Both paths clear the host's ad reference, dismiss the dialog and ask the host
 * to navigate after a delay with the two stored flags.
 */
package app.dialogs;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgreementAdCallback extends FullScreenContentCallback {
    public final InterstitialDialogController host;
    public final Dialog dialog;
    public final boolean isUserAgreement;
    public final boolean showOnboarding;

    public UserAgreementAdCallback(InterstitialDialogController host, Dialog dialog, boolean isUserAgreement, boolean showOnboarding) {
        this.host = host;
        this.dialog = dialog;
        this.isUserAgreement = isUserAgreement;
        this.showOnboarding = showOnboarding;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // An interstitial can be shown once, so the host's reference is cleared before moving on.
        host.admobInterstitialAd = null;
        dialog.dismiss();
        host.navigateAfterDelay(isUserAgreement, showOnboarding);
    }

    /**
     * An ad that cannot show ends like a dismissed one: the dialog closes and navigation goes on.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Throws NullPointerException naming "p0" if the ad error is null.
        Intrinsics.checkNotNullParameter(adError, "p0");
        host.admobInterstitialAd = null;
        dialog.dismiss();
        host.navigateAfterDelay(isUserAgreement, showOnboarding);
    }
}
