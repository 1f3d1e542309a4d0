/*
 * Handles the dialog's button by showing whichever interstitial ad is ready. A shown second ad
 * gets a callback that carries the dialog and both flags. With neither ad, the dialog is dismissed
 * and the controller navigates after its delay.
 */
package app.dialogs

import android.app.Dialog
import android.view.View
import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity

/** The OK (agreement) or Done (privacy policy) button of the dialog that showUserAgreement builds. */
class UserAgreementOkClickListener(
    private val host: InterstitialDialogController,
    private val dialog: Dialog,
    private val isUserAgreement: Boolean,
    private val showOnboarding: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The first ad is shown only once loaded, while the second is shown whenever it is
        // non-null.
        if (host.interstitialAd != null && host.interstitialAd!!.isAdLoaded()) {
            host.interstitialAd?.show()
        } else if (host.admobInterstitialAd != null) {
            host.admobInterstitialAd!!.show(host.context as SplashActivity)
            host.admobInterstitialAd?.setFullScreenContentCallback(
                UserAgreementAdCallback(host, dialog, isUserAgreement, showOnboarding)
            )
        } else {
            // Without an ad, navigation starts here directly rather than from the ad callback.
            dialog.dismiss()
            host.navigateAfterDelay(isUserAgreement, showOnboarding)
        }
    }
}
