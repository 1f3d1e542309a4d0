package app.dialogs;

import android.app.Dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultCallback extends FullScreenContentCallback {
    public final InterstitialDialogController host;
    public final Dialog dialog;
    public final boolean flagOne;
    public final boolean flagTwo;

    public DialogResultCallback(InterstitialDialogController holder, Dialog dialog, boolean flag1, boolean flag2) {
        host = holder;
        this.dialog = dialog;
        flagOne = flag1;
        flagTwo = flag2;
    }

    /**
     * The stored ad is dropped, the dialog is closed, and navigation then uses the two flags given
     * at construction.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        host.admobInterstitialAd = null;
        dialog.dismiss();
        host.navigateAfterDelay(flagOne, flagTwo);
    }

    /**
     * An ad that cannot show ends like a dismissed one: the dialog closes and navigation goes on.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        host.admobInterstitialAd = null;
        dialog.dismiss();
        host.navigateAfterDelay(flagOne, flagTwo);
    }
}
