/*
 * Closes a dialog on click and, on API 23 and later, asks the user to exempt this app from battery
 * optimizations, launching the request through MainActivity.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity

class BatteryOptimizationClickListener(private val dialog: Dialog, private val context: Context) : View.OnClickListener {


    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent()
        val packageName = context.packageName
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Below API 23, or when the app is already exempt, only the dismiss happens. Cast requires
        // a MainActivity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            (context as MainActivity).startActivityForResult(intent, 9)
        }

    }
}
