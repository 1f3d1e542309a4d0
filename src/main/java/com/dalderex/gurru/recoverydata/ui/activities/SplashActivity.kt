/*
 * Runs the launch screen: it localizes the base context from a stored language name, binds the
 * splash layout, then checks which installer put the app on the device. A missing or unlisted
 * installer gets a piracy dialog that cannot be cancelled, and onCreate does nothing more. A
 * listed installer leads to loading remote config defaults from an XML resource, starting a fetch
 * and activate, and posting a delayed runnable. The main-thread handler, pendingRunnable,
 * loadingDialog and bannerAdView are shared with the lifecycle callbacks, which pause, show again
 * or release them. showUserAgreement depends on pref and facebookNativeAd, which onCreate sets
 * only once every required view is found.
 */
package com.dalderex.gurru.recoverydata.ui.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import facebookads.FacebookNativeAd
import callbacks.FetchCompleteListener
import com.dalderex.gurru.recoverydata.R
import app.dialogs.InterstitialDialogController
import app.dialogs.AppPreferences
import app.databinding.NativeLayoutBinding
import app.databinding.ShimmerLayoutBinding
import app.databinding.SplashBinding
import config.AdConfig
import helpers.LocaleHelper
import helpers.PromptDialog
import app.click.NavVideosOrRateAppClick
import app.click.TintAudiosOrExitClick
import app.ui.handlers.SplashNavigateRunnable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ads.startup.SplashOrWakeRunnable
import com.google.android.gms.ads.AdView
import java.io.IOException

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), PromptDialog.PromptListener {

    /**
     * Assigned in onCreate only after all views bind; reading it earlier, or after the
     * missing-view throw, raises UninitializedPropertyAccessException.
     */
    lateinit var facebookNativeAd: FacebookNativeAd

    @JvmField var loadingDialog: Dialog? = null

    lateinit var splashBinding: SplashBinding

    lateinit var pref: AppPreferences
    @JvmField var bannerAdView: AdView? = null
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Holds only the splash runnable posted on the verified path, so onDestroy can remove it from
     * the handler.
     */
    var pendingRunnable: Runnable? = null

    /**
     * Runs before onCreate, so the locale chosen here applies to every resource the activity
     * loads; newBase!! throws if the framework passes null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val pref = newBase!!.getSharedPreferences("myPref", Context.MODE_PRIVATE)
        pref.edit()
        val currentLanguage = pref.getString("Language", "English")
        Log.d("Language", currentLanguage!!)
        // Maps the stored language name to a locale code, for example "Hebrew" gives "iw"; a
        // missing entry reads as "English" and any unlisted name falls to "en".
        val myLang =
            when (pref.getString("Language", "English")!!) {
                "English" -> "en"
                "Arabic" -> "ar"
                "Hebrew" -> "iw"
                "French" -> "fr"
                "German" -> "de"
                "Afrikaans" -> "af"
                "Persian" -> "fa"
                "Turkish" -> "tr"
                "Malay" -> "ms"
                "Hindi" -> "hi"
                "Greek" -> "el"
                "Dutch" -> "nl"
                "CZech" -> "cs"
                "Thai" -> "th"
                "Spanish" -> "es"
                "Italian" -> "it"
                "Japanese" -> "ja"
                "Russian" -> "ru"
                "Portuguese" -> "pt"
                "Indonesian" -> "in"
                "Norwegian" -> "no"
                "Vietnamese" -> "vi"
                "Chinese" -> "zh"
                "Korean" -> "ko"
                else -> "en"
            }


        // The wrapped context from LocaleHelper becomes the activity's base, in place of newBase.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, myLang))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the splash is drawn without the status bar from its first
        // frame.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        loadingDialog = Dialog(
            this,
            android.R.style.Theme_Translucent_NoTitleBar
        )

        // Must run before FirebaseRemoteConfig.getInstance() further down, which needs an
        // initialized default app.
        FirebaseApp.initializeApp(this)

        val rootView = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Before each lookup, missingViewId is set to the id about to be searched, so when a
        // lookup returns null it already names the failing view; for example, a layout without
        // R.id.description skips every later lookup and reaches the throw with that id.
        var missingViewId = R.id.adViewContainer
        val adViewContainer = ViewBindings.findChildViewById<View>(rootView, R.id.adViewContainer) as FrameLayout?
        if (adViewContainer != null) {
            missingViewId = R.id.adaptive_container
            val adaptiveContainer = ViewBindings.findChildViewById<View>(rootView, R.id.adaptive_container) as ConstraintLayout?
            if (adaptiveContainer != null) {
                missingViewId = R.id.description
                val description = ViewBindings.findChildViewById<View>(rootView, R.id.description) as TextView?
                if (description != null) {
                    missingViewId = R.id.loading_ad
                    val loadingAd = ViewBindings.findChildViewById<View>(rootView, R.id.loading_ad) as TextView?
                    if (loadingAd != null) {
                        missingViewId = R.id.native_container
                        val nativeContainer = ViewBindings.findChildViewById<View>(rootView, R.id.native_container) as ConstraintLayout?
                        if (nativeContainer != null) {
                            missingViewId = R.id.nativeLayout
                            val nativeLayoutView = ViewBindings.findChildViewById<View>(rootView, R.id.nativeLayout) as View?
                            if (nativeLayoutView != null) {
                                // The nested native and shimmer layouts are bound as their own
                                // bindings and passed into SplashBinding below.
                                val nativeLayout = NativeLayoutBinding.bind(nativeLayoutView)
                                missingViewId = R.id.shimmer_layout
                                val shimmerLayoutView = ViewBindings.findChildViewById<View>(rootView, R.id.shimmer_layout) as View?
                                if (shimmerLayoutView != null) {
                                    val shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayoutView)
                                    missingViewId = R.id.title
                                    val title = ViewBindings.findChildViewById<View>(rootView, R.id.title) as TextView?
                                    if (title != null) {
                                        val rootLayout = rootView as ConstraintLayout
                                        splashBinding = SplashBinding(
                                            rootLayout,
                                            adViewContainer,
                                            adaptiveContainer,
                                            description,
                                            loadingAd,
                                            nativeContainer,
                                            nativeLayout,
                                            shimmerLayout,
                                            title
                                        )

                                        // The inflated root, not a fresh inflation, is shown, so
                                        // splashBinding refers to the views on screen.
                                        setContentView(rootLayout)
                                        // pref and facebookNativeAd are lateinit.
                                        // showUserAgreement reads both, so it must not run before
                                        // this point.
                                        pref = AppPreferences(this)
                                        facebookNativeAd = FacebookNativeAd(this)
                                        bannerAdView = AdView(this)

                                        // Only installs from these stores count as verified
                                        val verifiedInstallers = listOf(
                                            "com.android.vending",
                                            "com.google.android.feedback"
                                        )
                                        // Entries here are tested below, but the result of that
                                        // test is not assigned, so only verifiedInstallers can set
                                        // verified to true.
                                        val splitApkInstallers = listOf(
                                            "com.lenovo.anyshare.gps",
                                            "com.dewmobile.kuaiya.play"
                                        )
                                        // Returns null when no installer is recorded, for example
                                        // after a sideload over adb, which leaves verified false.
                                        val installerPackageName: String? = packageManager
                                            .getInstallerPackageName(packageName)
                                        var verified = false
                                        if (installerPackageName == null) {
                                            verified = false
                                        } else {
                                            if (verifiedInstallers.contains(installerPackageName)) {
                                                verified = true
                                            } else {
                                                splitApkInstallers.contains(installerPackageName)
                                            }
                                        }
                                        if (!verified) {
                                            // The controller is built with this activity, so the
                                            // cast of its context back to AppCompatActivity holds
                                            // here.
                                            val dialogController = InterstitialDialogController(this, layoutInflater)
                                            val activity = dialogController.context as AppCompatActivity
                                            val piracyDialog = Dialog(dialogController.context)
                                            piracyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            piracyDialog.setContentView(R.layout.piracy_checker_dialog)
                                            // With cancel disabled, back presses and outside
                                            // touches leave the dialog open; only the close and
                                            // accept listeners can act on it.
                                            piracyDialog.setCancelable(false)
                                            val acceptButton: Button = piracyDialog.findViewById<Button>(R.id.accept)!!
                                            val closeButton: ImageView = piracyDialog.findViewById<ImageView>(R.id.close)!!
                                            // The close button gets the dialog and the controller
                                            // with mode 1; the accept button gets only the
                                            // controller with mode 3.
                                            closeButton.setOnClickListener(
                                                TintAudiosOrExitClick(piracyDialog, dialogController, 1)
                                            )
                                            acceptButton.setOnClickListener(
                                                NavVideosOrRateAppClick(dialogController, 3)
                                            )
                                            // Showing a dialog on a finishing activity would fail,
                                            // and a BadTokenException from a window that is no
                                            // longer valid is logged rather than crashing the
                                            // splash.
                                            if (!activity.isFinishing) {
                                                try {
                                                    piracyDialog.show()
                                                } catch (e: WindowManager.BadTokenException) {
                                                    Log.d("Exception", e.message.toString())
                                                }
                                            }
                                            // Runs whether or not show() succeeded, giving the
                                            // dialog full screen width and a height that fits its
                                            // content.
                                            piracyDialog.window?.setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )
                                        } else {
                                            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                                            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                                            // Cached values older than 2 seconds count as stale,
                                            // so almost every launch goes to the network on fetch.
                                            settingsBuilder.setMinimumFetchIntervalInSeconds(2L)
                                            val configSettings = settingsBuilder.build()
                                            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                                            val context = applicationContext
                                            val defaultsMap = HashMap<String, String>()
                                            // Kept outside the try so the finally block can close
                                            // the parser after a parse error.
                                            var defaultsParser: XmlResourceParser? = null

                                            // Read the key/value entries of the defaults XML
                                            try {
                                                val resources = context.resources
                                                if (resources == null) {
                                                    Log.e(
                                                        "FirebaseRemoteConfig",
                                                        "Could not find the resources of the current context while trying to set defaults from an XML."
                                                    )
                                                } else {
                                                    val xmlResourceParser = resources.getXml(R.xml.remote_config_defaults)
                                                    defaultsParser = xmlResourceParser
                                                    // The loop tracks the last opened tag; text inside a
                                                    // key or value tag is stored, and the closing entry
                                                    // tag commits the pair. For example, an entry
                                                    // holding key "a" and value "b" puts
                                                    // defaultsMap["a"] = "b".
                                                    var eventType = xmlResourceParser.eventType
                                                    var lastSeenTagName: String? = null
                                                    var key: String? = null
                                                    var value: String? = null
                                                    while (eventType != XmlPullParser.END_DOCUMENT) {
                                                        if (eventType == XmlPullParser.START_TAG) {
                                                            lastSeenTagName = xmlResourceParser.name
                                                        } else if (eventType == XmlPullParser.END_TAG) {
                                                            // A later entry with the same key overwrites the
                                                            // earlier one in the HashMap.
                                                            if (xmlResourceParser.name == "entry") {
                                                                // An entry missing either tag is skipped with a
                                                                // warning and adds nothing to the map.
                                                                if (key != null && value != null) {
                                                                    defaultsMap[key] = value
                                                                } else {
                                                                    Log.w(
                                                                        "FirebaseRemoteConfig",
                                                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                                                    )
                                                                }
                                                                // Resetting both after each entry stops a
                                                                // half-filled pair from combining with the next
                                                                // entry's tags.
                                                                key = null
                                                                value = null
                                                            }
                                                            // Cleared on every closing tag, so whitespace text
                                                            // between tags is not taken for a key or value.
                                                            lastSeenTagName = null
                                                        } else if (eventType == XmlPullParser.TEXT && lastSeenTagName != null) {
                                                            when (lastSeenTagName) {
                                                                "key" -> {
                                                                    key = xmlResourceParser.text
                                                                }

                                                                "value" -> {
                                                                    value = xmlResourceParser.text
                                                                }

                                                                else -> {
                                                                    // Text inside any tag other than key or value, such
                                                                    // as the entry tag itself, is only logged.
                                                                    Log.w(
                                                                        "FirebaseRemoteConfig",
                                                                        "Encountered an unexpected tag while parsing the defaults XML."
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        eventType = xmlResourceParser.next()
                                                    }
                                                }
                                            } catch (e: XmlPullParserException) {
                                                // On a parse or read error the loop stops, and the
                                                // entries gathered so far are still passed to
                                                // setDefaultsAsync.
                                                Log.e(
                                                    "FirebaseRemoteConfig",
                                                    "Encountered an error while parsing the defaults XML file.",
                                                    e
                                                )
                                            } catch (e: IOException) {
                                                Log.e(
                                                    "FirebaseRemoteConfig",
                                                    "Encountered an error while parsing the defaults XML file.",
                                                    e
                                                )
                                            } finally {
                                                // Closing happens on success, on caught errors and
                                                // when resources were null (then the parser is null
                                                // and nothing happens).
                                                defaultsParser?.close()
                                            }

                                            // The parsed entries become remote config's in-app defaults.
                                            firebaseRemoteConfig.setDefaultsAsync(defaultsMap as Map<String, Any>)

                                            // The fetch uses the 2 s minimum interval set above.
                                            firebaseRemoteConfig.fetchAndActivate()
                                                .addOnCompleteListener(FetchCompleteListener(this))

                                            // Stored before posting so onDestroy can cancel it if
                                            // the activity ends within the 1500 ms delay.
                                            pendingRunnable = SplashOrWakeRunnable(this, SplashOrWakeRunnable.SPLASH_ADS)
                                            handler.postDelayed(pendingRunnable!!, 1500)
                                        }
                                        // Leaves onCreate once binding and the installer branch
                                        // are done; only a failed lookup reaches the throw below.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingViewId)
        )
    }

    /**
     * Builds a new loadingDialog if onDestroy has cleared it. The onboarding flag defaults to true
     * when it was never stored, so a first run passes true as the second argument.
     */
    fun showUserAgreement() {

        if (loadingDialog == null) {
            loadingDialog = Dialog(
                this, android.R.style.Theme_Translucent_NoTitleBar
            )
        }

        // The second argument equals the stored onboarding flag; the two calls differ in nothing
        // else.
        if (pref.preferences.getBoolean(pref.onboardingKey, true)) {
            InterstitialDialogController(this, layoutInflater).showUserAgreement(
                true,
                true,
                facebookNativeAd,
                AdConfig.facebookNativeId, loadingDialog!!
            )
        } else {
            // Both branches pass loadingDialog!!, which the null check above has just guaranteed
            // to be set.
            InterstitialDialogController(this, layoutInflater).showUserAgreement(true, false, facebookNativeAd, AdConfig.facebookNativeId, loadingDialog!!)

        }
    }


    /**
     * Callback from PromptDialog; SplashNavigateRunnable is posted after 500 ms, and since it is
     * not stored in pendingRunnable, onDestroy does not remove it.
     */
    override fun onConfirm() {
        handler.postDelayed(SplashNavigateRunnable(this), 500)
    }

    override fun onDestroy() {
        // Released resources are dismissed and set to null so that later lifecycle callbacks,
        // which use safe calls, find nothing to act on.
        super.onDestroy()

        // Dismiss dialog safely
        loadingDialog?.dismiss()
        // Cleared so a later showUserAgreement call builds a fresh dialog instead of reusing a
        // dismissed one.
        loadingDialog = null

        // Stop Handler callbacks
        pendingRunnable?.let {
            handler.removeCallbacks(it)
        }

        // Stop ad safely
        bannerAdView?.destroy()
        // Set to null after destroy so the destroyed view is not used again.
        bannerAdView = null
    }


    /**
     * Set in onStop when the loading dialog was visible, and read and cleared in onResume to show it
     * again once.
     */
    var dialogWasShowing = false

    /**
     * Runs after onStop's cancel when the activity returns; the flag is cleared first so the
     * dialog is shown again only once per stop.
     */
    override fun onResume() {
        super.onResume()

        if (dialogWasShowing) {
            dialogWasShowing = false
            // If onDestroy ran in between, loadingDialog is null and nothing is shown.
            loadingDialog?.show()
        }
    }

    /**
     * cancel() fires any cancel listener and then dismisses, so an open loading dialog is closed
     * while the activity is hidden.
     */
    override fun onStop() {
        loadingDialog?.let {
            if (it.isShowing) {
                dialogWasShowing = true
                it.cancel()
            }
        }
        // The dialog is handled before super.onStop, while the activity's window is still in
        // place.
        super.onStop()
    }


}
