/*
 * Checks whether MediaObserverService is running and, if it is not, brings it back in one of two
 * ways by SDK level. Up to Android 11 it starts the service directly. On newer versions it posts a
 * notification asking the user to reopen the app instead. showRestartNotification builds that
 * notification and, on Android 8 and later, creates its channel first so the notification can be
 * shown.
 */
package com.dalderex.gurru.recoverydata.service

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity
import app.util.startService

class ServiceUpdater(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        return try {
            val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Compares the class name of every reported running service with MediaObserverService.
            // Since Android 8 this call lists only the app's own services, which is enough here
            // because the check looks for the app's own class.
            val isMyServiceRunning = am.getRunningServices(Int.MAX_VALUE)
                .any { it.service.className == MediaObserverService::class.java.name }
            if (!isMyServiceRunning) {
                // Up to Android 11 the service is started directly, later versions get a notification instead
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    startService(applicationContext)
                    Log.d("ServiceUpdated", "Service started from service updated")
                } else {
                    showRestartNotification(applicationContext)
                }
                // Both branches report success, so the restart and the notification each count as
                // finished work.
                Result.success()
            } else {
                Log.d("ServiceUpdated", "Service already running")
                // When the service is already running, the work ends with failure and neither a
                // start nor a notification happens.
                Result.failure()
            }
        } catch (e: Exception) {
            // Any exception thrown while checking or restarting is caught here and turned into
            // failure, so it does not escape the worker.
            Result.failure()
        }
    }

    fun showRestartNotification(context: Context) {
        val newIntent = Intent(context, MainActivity::class.java)
        // Tapping the notification opens MainActivity. On Android 6 and later the intent is
        // immutable, and Android 12 requires an explicit mutability flag.
        val notifyPendingIntent = PendingIntent.getActivity(
            context, 3, newIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel id is the package name, the channel created below on Android 8+.
        val notification = NotificationCompat.Builder(context, context.packageName)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("Service has been stopped, restart the app to start service again")
            .setContentIntent(notifyPendingIntent)
        // Channels exist only from Android 8. The id here matches the one given to the builder,
        // and creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.packageName,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(false)
            channel.description =
                "Service has been stopped, restart the app to start service again"
            channel.setSound(null, null)
            context.getSystemService(NotificationManager::class.java)?.let {
                it.createNotificationChannel(channel)
                notification.setChannelId(context.packageName)
            }
        }
        // The fixed id 2 means each new restart notification replaces the previous one instead of
        // stacking.
        NotificationManagerCompat.from(context).notify(2, notification.build())
    }
}
