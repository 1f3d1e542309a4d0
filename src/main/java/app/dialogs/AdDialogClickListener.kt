package app.dialogs

import android.app.Dialog
import android.view.View
import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity

class AdDialogClickListener(
    private val host: InterstitialDialogController,
    private val dialog: Dialog,
    private val startOnDismiss: Boolean,
    private val showAfterDismiss: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A loaded first ad wins; otherwise the admob ad's callback takes over; with neither,
        // dismiss and navigate.
        if (host.interstitialAd != null && host.interstitialAd!!.isAdLoaded()) {
            host.interstitialAd?.show()
        } else if (host.admobInterstitialAd != null) {
            // Host context must be a SplashActivity, or this cast throws.
            host.admobInterstitialAd!!.show(host.context as SplashActivity)
            host.admobInterstitialAd?.setFullScreenContentCallback(
                DialogResultCallback(host, dialog, startOnDismiss, showAfterDismiss)
            )
        } else {
            dialog.dismiss()
            host.navigateAfterDelay(startOnDismiss, showAfterDismiss)
        }
    }
}
