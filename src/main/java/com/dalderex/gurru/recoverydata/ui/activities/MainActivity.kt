package com.dalderex.gurru.recoverydata.ui.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.work.Constraints
import androidx.work.WorkManager
import app.autostart.AutoStartPrompt
import app.databinding.ActivityMainBinding
import app.dialogs.InterstitialDialogController
import app.dialogs.AppPreferences
import app.menu.MenuItemHandler
import app.offline.OfflineSignalHelper
import app.ui.handlers.NotificationAccessNavClickListener
import app.ui.handlers.NavDestinationChangedListener
import app.ui.handlers.PeriodicUpdateRunnable
import app.ui.handlers.ReviewFlowListener
import app.ui.handlers.SettingsNavClickListener
import app.util.startServiceIfNotRunning
import com.dalderex.gurru.recoverydata.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import config.AdConfig
import facebookads.FacebookNativeAd
import helpers.LocaleHelper
import helpers.PromptDialog

/**
 * The main screen: a drawer handled by MenuItemHandler, the toolbar, the strip shown over the media
 * list screens and the navigation host. On start it schedules the service update, checks notification
 * access, offers the maker's auto-start screen and asks for a review.
 */
class MainActivity : AppCompatActivity(), PromptDialog.PromptListener {

    lateinit var binding: ActivityMainBinding

    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    /** The dialog the drawer opened last (rate us, language, privacy policy). */
    var dialog: Dialog? = null

    // Set by the drawer before an interstitial is shown; the ad's dismissal opens the screen that
    // is still pending. Opening the screen clears its flag.
    var pendingDocuments = false
    var pendingGifs = false
    var pendingStickers = false
    var pendingPrivacy = false

    /** Facebook interstitial, replaced on every load. */
    var interstitialAd: com.facebook.ads.InterstitialAd? = null

    /** AdMob interstitial: set when one has loaded, cleared once it was shown or failed. */
    @JvmField
    var fullScreenAd: InterstitialAd? = null

    @JvmField
    val constraints: Constraints = Constraints.Builder().build()

    @JvmField
    val workManager: Lazy<WorkManager> = lazy { WorkManager.getInstance(applicationContext) }

    @JvmField
    var reviewManager: ReviewManager? = null

    /** True while the media viewer is on screen (MediaViewFragment sets it); the drawer stays shut meanwhile. */
    var mediaViewActive = false
        set(value) {
            field = value
            binding.drawerLayout.setDrawerLockMode(
                if (value) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
            )
        }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Applies the language saved as "Language" in "myPref", as SplashActivity does.
     */
    override fun attachBaseContext(newBase: Context) {
        val pref = newBase.getSharedPreferences("myPref", Context.MODE_PRIVATE)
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
        super.attachBaseContext(LocaleHelper.setLocale(newBase, myLang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        appBarConfiguration = AppBarConfiguration.Builder(R.id.homeFragment)
            .setOpenableLayout(binding.drawerLayout)
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(NavDestinationChangedListener(this))

        binding.navView.setNavigationItemSelectedListener(MenuItemHandler(this))
        binding.appSettings.setOnClickListener(SettingsNavClickListener(this, 0))
        binding.notificationAccess.setOnClickListener(NotificationAccessNavClickListener(this, 0))

        loadAd()
        handler.post(PeriodicUpdateRunnable(this))
        // Chats are saved from notifications, so without access the dialog asks for it.
        if (!OfflineSignalHelper.instance.isNotificationListenerEnabled(this)) {
            binding.notificationAccess.performClick()
        }
        AutoStartPrompt(this, AppPreferences(this)).showAutoStartPrompt()

        val manager = ReviewManagerFactory.create(this)
        reviewManager = manager
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this))
    }

    /** The toolbar's "info" item (hidden while the media viewer is open) opens this app's details, as the strip's button does. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        menu.findItem(R.id.info).setOnMenuItemClickListener { binding.appSettings.performClick() }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    /** Request 2 returns from the notification-access settings, 9 from the battery exemption. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                val granted = OfflineSignalHelper.instance.isNotificationListenerEnabled(this)
                Toast.makeText(
                    this,
                    if (granted) R.string.main_notification_granted else R.string.main_notification_denied,
                    Toast.LENGTH_SHORT
                ).show()
            }
            9 -> {
                // Once exempt, the recovery service can keep running: start it unless it runs.
                if (OfflineSignalHelper.instance.isBatteryOptimisationIgnored(this)) {
                    startServiceIfNotRunning(this)
                }
            }
        }
    }

    /** The language prompt of the drawer saved a choice: rebuild the screen in that language. */
    override fun onConfirm() {
        recreate()
    }

    fun openChat() = openScreen(R.id.chat)

    fun openImages() = openScreen(R.id.images)

    fun openAudios() = openScreen(R.id.audios)

    fun openVoices() = openScreen(R.id.voiceNoteFragment)

    fun openVideos() = openScreen(R.id.videos)

    fun openDocuments() {
        pendingDocuments = false
        openScreen(R.id.documents)
    }

    fun openGifs() {
        pendingGifs = false
        openScreen(R.id.gifFragment)
    }

    fun openStickers() {
        pendingStickers = false
        openScreen(R.id.stickers)
    }

    fun openPrivacyPolicy() {
        pendingPrivacy = false
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        val privacyDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog = privacyDialog
        InterstitialDialogController(this, layoutInflater)
            .showUserAgreement(false, false, FacebookNativeAd(this), AdConfig.facebookNativeId, privacyDialog)
    }

    /** Continues to documents after the AdMob interstitial was closed. */
    fun proceedToDocuments() {
        openDocuments()
    }

    /** Continues to GIFs after the AdMob interstitial was closed. */
    fun proceedToGifs() {
        openGifs()
    }

    /** Continues to stickers after the AdMob interstitial was closed. */
    fun proceedToStickers() {
        openStickers()
    }

    /** Continues to the privacy policy after the AdMob interstitial was closed. */
    fun proceedToPrivacyPolicy() {
        openPrivacyPolicy()
    }

    /** Loads the interstitial of the configured ad network (the other one as a fallback). */
    fun loadAd() {
        if (AdConfig.admobOnly || AdConfig.admobWithFacebookFallback) {
            loadAdMobInterstitial(AdConfig.admobWithFacebookFallback)
        } else if (AdConfig.facebookOnly || AdConfig.facebookWithAdmobFallback) {
            loadFacebookInterstitial(AdConfig.facebookWithAdmobFallback)
        }
    }

    private fun openScreen(destinationId: Int) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (navController.currentDestination?.id != destinationId) {
            // Drawer screens sit directly above home, so Back always returns home.
            navController.navigate(
                destinationId, null,
                NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build()
            )
        }
    }

    private fun loadAdMobInterstitial(fallback: Boolean) {
        InterstitialAd.load(
            this,
            AdConfig.admobInterstitialId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    fullScreenAd = ad
                    Log.d("AdMobInterstitial", "Interstitial Ad loaded")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("AdMobInterstitial", loadAdError.message)
                    fullScreenAd = null
                    if (fallback) loadFacebookInterstitial(false)
                }
            })
    }

    private fun loadFacebookInterstitial(fallback: Boolean) {
        val ad = com.facebook.ads.InterstitialAd(this, AdConfig.fbInterstitialId)
        interstitialAd = ad
        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                Log.d("FbInterstitial", "fb interstitial shown")
            }

            // The screen chosen in the drawer opens once the ad is closed.
            override fun onInterstitialDismissed(ad: Ad?) {
                when {
                    pendingDocuments -> openDocuments()
                    pendingGifs -> openGifs()
                    pendingStickers -> openStickers()
                    pendingPrivacy -> openPrivacyPolicy()
                }
                loadAd()
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d("FbInterstitial", "fb interstitial failed to load ${adError?.errorCode}")
                if (fallback) loadAdMobInterstitial(false)
            }

            override fun onAdLoaded(ad: Ad?) {
                Log.d("FbInterstitial", "fb interstitial ad loaded")
            }

            override fun onAdClicked(ad: Ad?) {
                Log.d("FbInterstitial", "fb interstitial clicked")
            }

            override fun onLoggingImpression(ad: Ad?) {
                Log.d("FbInterstitial", "fb interstitial impression")
            }
        }
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build())
    }
}
