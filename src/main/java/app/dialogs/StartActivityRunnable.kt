/*
 * Starts the given intent from the controller's context, then closes that context as an activity.
 */
package app.dialogs

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class StartActivityRunnable(
    private val host: InterstitialDialogController,
    private val intent: Intent,
) : Runnable {
    override fun run() {
        host.context.startActivity(intent)
        (host.context as AppCompatActivity).finish()
    }
}
