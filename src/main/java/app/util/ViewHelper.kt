@file:JvmName("ViewHelper")

package app.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalderex.gurru.recoverydata.service.MediaObserverService

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Tints the text of a tab or label with a colour resource. */
fun highlight(textView: TextView, colorRes: Int, context: Context) {
    textView.setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Enables or disables a button; a disabled one does not take clicks. */
fun setButtonEnabled(button: View, enabled: Boolean) {
    button.isEnabled = enabled
    button.isClickable = enabled
}

/** Starts the recovery service that watches the WhatsApp media folders. */
fun startService(context: Context) {
    context.startService(Intent(context, MediaObserverService::class.java))
}

/** Starts the recovery service unless it is running already. */
fun startServiceIfNotRunning(context: Context) {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    val running = am.getRunningServices(Int.MAX_VALUE)
        .any { it.service.className == MediaObserverService::class.java.name }
    if (!running) startService(context)
}
