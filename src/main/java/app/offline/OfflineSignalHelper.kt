/*
 * Groups several unrelated jobs behind one shared instance. It implements extractor,
 * resource-release, Mac-lookup and value-supplier interfaces, each by a short delegation. It shows
 * two non-cancelable permission dialogs and checks notification-listener and battery-optimisation
 * status. Static helpers keep counters in an offline_signal_statistics table and serialized protos
 * in an offline_signal_contents table of a caller-supplied SQLiteDatabase. A few small static
 * utilities for capacity sizing, atomic set-once and object description complete it.
 */
package app.offline

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity
import androidx.appcompat.app.AppCompatActivity
import com.dalderex.gurru.recoverydata.service.MediaObserverService
import app.util.startService
import app.click.NavStickersOrExitClick
import app.dialogs.BatteryOptimizationClickListener
import app.dialogs.NotificationAccessClickListener
import com.google.android.gms.ads.internal.util.client.AdLogger
import com.google.android.gms.internal.ads.InvalidProtocolBufferException
import com.google.android.gms.internal.ads.Extractor
import com.google.android.gms.internal.ads.ExtractorsFactory
import com.google.android.gms.internal.ads.Releasable
import com.google.android.gms.internal.ads.EngineWrapper
import com.google.android.gms.internal.ads.ResourceReleaser
import com.google.android.gms.internal.ads.ThirdExtractor
import com.google.android.gms.internal.ads.SecondExtractor
import com.google.android.gms.internal.ads.FirstExtractor
import com.google.android.gms.internal.ads.OfflineSignal
import kotlin.coroutines.Continuation
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import com.google.android.gms.internal.measurement.ConfigProvider
import com.google.android.gms.internal.measurement.ValueSupplier
import android.app.Dialog

open class OfflineSignalHelper : ExtractorsFactory, ResourceReleaser, EngineWrapper, ValueSupplier {
    override fun getSignalCount(): Any {
        // The supplier's current value is converted with toInt and returned boxed as Any.
        return ConfigProvider.instance.get().currentValue().toInt()
    }

    override fun createExtractors(uri: Uri, map: MutableMap<*, *>?): Array<Extractor> {
        // Ignores uri and map, so every call yields a new array of the same three extractors.
        return createExtractors()
    }
    open fun showBatteryOptimisationDialog(context: Context) {
        // Throws ClassCastException unless the context is a MainActivity.
        val mainActivity = context as MainActivity

        val dialog= Dialog(context)
        val layoutInflater = mainActivity.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.battery_optimisation, null, false)

        // i always holds the ID being checked, so the exception at the end names the first missing
        // view: allow, then description, then title.
        var i = R.id.allow
        val button = ViewBindings.findChildViewById<View>(inflate, i) as Button?
        if (button != null) {
            i = R.id.description
            if ((ViewBindings.findChildViewById<View>(inflate, i) as TextView?) != null) {
                i = R.id.title
                if ((ViewBindings.findChildViewById<View>(inflate, i) as TextView?) != null) {
                    // The layout root must be a ConstraintLayout or this cast throws.
                    dialog.setContentView(inflate as ConstraintLayout)
                    // Back presses and outside touches do not dismiss this dialog.
                    dialog.setCancelable(false)

                    button.setOnClickListener(
                        BatteryOptimizationClickListener(
                            dialog,
                            context
                        )
                    )
                    // A finishing activity gets no dialog; a BadTokenException from a window token
                    // that has gone is logged rather than thrown.
                    if (!mainActivity.isFinishing) {
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            Log.d("Exception", e.message!!)
                        }
                    }

                    val window = dialog.window
                    if (window != null) {
                        // Replaces the dialog window's default background with a transparent one.
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                    }
                    val window1 = dialog.window
                    if (window1 != null) {
                        // Full width and wrapped height, applied after show, because the inflated
                        // view had no parent to supply layout params.
                        window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    // The success path returns here; any missing view falls through to the
                    // exception below.
                    return
                }
            }

        }

        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))

    }
    open fun showNotificationAccessDialog(context: Context) {
        // The context must be an AppCompatActivity, or the cast throws ClassCastException.
        val mainActivity = context as AppCompatActivity
        // Checks four views in order (allow, close, description, title) and otherwise mirrors the
        // battery dialog.
        val dialog= Dialog(context)
        val layoutInflater = mainActivity.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.notification_access_permission, null, false)

        var i = R.id.allow
        val button = ViewBindings.findChildViewById<View>(inflate, i) as Button?
        if (button != null) {
            i = R.id.close
            val button2 = ViewBindings.findChildViewById<View>(inflate, i) as Button?
            if (button2 != null) {
                i = R.id.description
                if ((ViewBindings.findChildViewById<View>(inflate, i) as TextView?) != null) {
                    i = R.id.title
                    if ((ViewBindings.findChildViewById<View>(inflate, i) as TextView?) != null) {
                        dialog.setContentView(inflate as ConstraintLayout)
                        dialog.setCancelable(false)
                        // The close and allow buttons each get their own listener; the allow
                        // listener also receives the dialog.
                        button2.setOnClickListener(
                            NavStickersOrExitClick(
                                context ,
                                1
                            )
                        )
                        button.setOnClickListener(
                            NotificationAccessClickListener(
                                dialog,
                                context
                            )
                        )
                        if (!mainActivity.isFinishing) {
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                Log.d("Exception", e.message!!)
                            }
                        }

                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent)
                        }
                        val window1 = dialog.window
                        if (window1 != null) {
                            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        return
                    }
                }

            }

        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))

    }

    /** Restarts the recovery service: stops it, then starts it again. */
    open fun restartService(activity: Activity) {
        // stopService returns false without error when the service is not running, so this also
        // works as a plain start.
        activity.stopService(Intent(activity, MediaObserverService::class.java))
        startService(activity)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Any {
        // A null provider uses the default provider lookup; NoSuchAlgorithmException is passed on
        // to the caller.
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    override fun releaseResource(resource: Any?) {
        (resource as Releasable).release()
    }
    open fun isNotificationListenerEnabled(context: Context): Boolean {
        // Reads the secure setting listing enabled notification listeners; the result is true when
        // the package name appears anywhere in it, and false when the setting is absent.
        val flat = Settings.Secure.getString(context.getApplicationContext().contentResolver, "enabled_notification_listeners")
        return if (flat != null) {
            val packageName = context.getApplicationContext().packageName
            flat.contains(packageName)
        } else {
            false
        }

    }
    open fun isBatteryOptimisationIgnored(context: Context): Boolean {
        val powerManager =
            context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = context.applicationContext.packageName
        // Before API 23 there is no battery optimisation to ignore, so the result is true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerManager.isIgnoringBatteryOptimizations(packageName)
        } else true
    }
    /**
     * Each call builds a fresh array of three extractors.
     */
    open fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(
            FirstExtractor(0),
            SecondExtractor(0),
            ThirdExtractor(0)
        )
    }
    companion object {
        @JvmField
        val instance = OfflineSignalHelper()

        /**
         * An unfinished request adds 1 to total_requests only and ignores successful. A finished
         * one adds 1 to completed_requests, plus 1 to failed_requests when it failed. For example,
         * (successful=false, completed=true) runs two updates. UPDATE adds no rows, so each
         * statistic row must already exist, e.g. via insertStatistic.
         */
        @JvmStatic
        fun incrementRequestStatistics(
            db: SQLiteDatabase,
            successful: Boolean,
            completed: Boolean
        ) {
            var format: String
            if (!completed) {
                format = java.lang.String.format(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                    "total_requests"
                )
                db.execSQL(format)
            } else {
                format = java.lang.String.format(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                    "completed_requests"
                )
                db.execSQL(format)
                if (!successful) {
                    format = java.lang.String.format(
                        "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                        "failed_requests"
                    )
                    db.execSQL(format)
                }
            }
        }

        @JvmStatic
        fun getStatisticValue(db: SQLiteDatabase, statistic: Int): Int {
            // Code 2 maps to last_successful_request_time, a timestamp read as a Long by
            // getLastSuccessfulRequestTime, so it is reported as 0 here.
            if (statistic == 2) {
                return 0
            }
            val query = queryStatistic(db, statistic)
            var i = 0
            // No matching row gives 0; when several rows match, only the first is read.
            if (query.count > 0) {
                query.moveToNext()
                i = query.getInt(query.getColumnIndexOrThrow("value"))
            }
            query.close()
            return i
        }

        @JvmStatic
        fun queryStatistic(db: SQLiteDatabase, name: Int): Cursor {
            // Mapping: 0 failed_requests, 1 total_requests, 2 last_successful_request_time, any
            // other code completed_requests. The caller owns the cursor and must close it.
            return db.query(
                "offline_signal_statistics",
                arrayOf("value"),
                "statistic_name = ?",
                arrayOf<String?>(
                    when (name) {
                        0 -> "failed_requests"
                        1 -> "total_requests"
                        2 -> "last_successful_request_time"
                        else -> "completed_requests"
                    }
                ),
                null, null, null
            )
        }
@JvmStatic
fun getLastSuccessfulRequestTime(
        db: SQLiteDatabase
): Long {
        val queryStatistic = queryStatistic(db, 2)
        var size: Long = 0
        // Returns 0 when the row is missing.
        if (queryStatistic.count > 0) {
                queryStatistic.moveToNext()
                size = queryStatistic.getLong(queryStatistic.getColumnIndexOrThrow("value"))
        }
        queryStatistic.close()
        return size
}

        @JvmStatic
        fun loadOfflineSignals(db: SQLiteDatabase): ArrayList<Any> {
            val arrayList = ArrayList<Any>()
            val query = db.query(
                "offline_signal_contents",
                arrayOf("serialized_proto_data"), null, null, null, null, null
            )
            while (query.moveToNext()) {
                val blob =
                    query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"))
                try {
                    arrayList.add(OfflineSignal.parseFrom(blob))
                } catch (e: InvalidProtocolBufferException) {
                    AdLogger.debug("Unable to deserialize proto from offline signals database:")
                    AdLogger.debug(e.message)
                }
            }
            query.close()
            return arrayList
        }

        /**
         * Overwrites value for every row with this name; a missing name changes nothing and adds
         * no row.
         */
        @JvmStatic
        fun resetStatistic(
            db: SQLiteDatabase,
            name: String,
            value: Int
        ) {
            val contentValues = ContentValues()
            contentValues.put("value", value)
            db.update(
                "offline_signal_statistics",
                contentValues,
                "statistic_name = ?",
                arrayOf(name)
            )

        }

        /**
         * Adds a row; the row id or failure result of insert is discarded.
         */
        @JvmStatic
        fun insertStatistic(
            db: SQLiteDatabase,
            name: String,
            value: Int
        ) {
            val contentValues = ContentValues()
            contentValues.put("statistic_name", name)
            contentValues.put("value", value)
            db.insert("offline_signal_statistics", null, contentValues)

        }

        @JvmStatic
        fun calculateCapacity(initialCapacity: Int): Int {
            // Sizes a hash table so it holds initialCapacity entries under a 0.75 load factor.
            // Examples: 2 gives 3, 12 gives 12/0.75+1 = 17, and 2^30 or more gives Int.MAX_VALUE.
            val capacity: Int = if (initialCapacity < 3) {
                initialCapacity + 1
            } else if (initialCapacity < 1073741824) {
                (initialCapacity / 0.75f + 1.0f).toInt()
            } else {
                Int.MAX_VALUE
            }
            return capacity
        }

        @JvmStatic
        fun upsertOfflineSignal(
            db: SQLiteDatabase,
            startTime: Long,
            bs: ByteArray?
        ) {
            var contentValues = ContentValues()
            contentValues.put("timestamp", startTime)
            contentValues.put("serialized_proto_data", bs)
            // Updates every row with this timestamp and inserts a new row only when the update
            // touched none.
            if (db.update(
                    "offline_signal_contents",
                    contentValues,
                    "timestamp = ?",
                    arrayOf(java.lang.Long.toString(startTime))
                ) == 0
            ) {
                db.insert("offline_signal_contents", null, contentValues)
            }

        }

        @JvmStatic
        fun setIfNull(reference: AtomicReference<Any?>, value: Any?): Boolean {
            while (!reference.compareAndSet(null, value)) {
                if (reference.get() != null) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun addSuppressedSafely(exception: Throwable, suppressed: Throwable) {
            try {
                // Looks up addSuppressed reflectively, so a missing method or failed invoke is
                // swallowed instead of thrown.
                Throwable::class.java.getDeclaredMethod(
                    "addSuppressed",
                    Throwable::class.java
                )
                    .invoke(exception, suppressed)
            } catch (e: Exception) {
                // Reflection failures are ignored.
            }
        }

        @JvmStatic
        fun findMatchingValue(findValue: Int): Int {
            // Returns findValue + 1 when findValue lies in 0..5, otherwise 1; for example 3 gives
            // 4 and 9 gives 1.
            for (`val` in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (`val` - 1 == findValue) {
                    return `val`
                }
            }
            return 1
        }

        @JvmStatic
        fun getSimpleClassName(obj: Any): String {
            return obj.javaClass.simpleName
        }

        @JvmStatic
        fun identityHashHex(obj: Any): String {
            // Hex of the identity hash, which ignores any overridden hashCode.
            return Integer.toHexString(System.identityHashCode(obj))
        }

        @JvmStatic
        fun describeObject(d: Continuation<*>): String {
            // DispatchedContinuation is internal to kotlinx-coroutines, so it is recognised by name.
            if (d.javaClass.name == "kotlinx.coroutines.internal.DispatchedContinuation") {
                // That type's own toString is returned as is.
                return d.toString()
            }
            // Other continuations become toString@hash, falling back to the class name when
            // toString throws.
            val result = runCatching { "$d@${identityHashHex(d)}" }
            return result.getOrElse { d.javaClass.name + "@" + identityHashHex(d) }
        }

    }

}
