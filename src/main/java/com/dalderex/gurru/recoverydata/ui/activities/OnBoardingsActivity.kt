/*
 * Shows five onboarding pages in a ViewPager, with a page indicator, auto-scroll, next and skip
 * controls, and a banner ad picked by AdConfig flags. attachBaseContext first wraps the context in
 * the language saved in shared preferences. onCreate then builds the views, the ad and the pager.
 * A "home" intent extra marks an opening from inside the app: it hides skip and routes back
 * presses through skipOnboarding, which clears the onboarding flag and opens MainActivity. One
 * main-looper handler drives the auto-scroll, and onStop clears it.
 */
package com.dalderex.gurru.recoverydata.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.click.FragmentListPagerAdapter
import app.dialogs.AutoScrollRunnable
import app.dialogs.AppPreferences
import app.ui.handlers.OnboardingClickListener
import app.ui.handlers.OnboardingSkipClickListener
import com.facebook.ads.NativeBannerAd
import config.AdConfig
import facebookads.FacebookBannerAdListener
import facebookads.FacebookNativeAd
import facebookads.NativeBannerAdListener
import kotlin.jvm.internal.Ref
import app.databinding.ActivityOnBoardingsBinding
import ads.AdaptiveBannerHelper
import ads.NativeAdLoader
import onboarding.FirstPageFragment
import onboarding.SecondPageFragment
import onboarding.ThirdPageFragment
import onboarding.FourthPageFragment
import onboarding.FifthPageFragment
import helpers.LocaleHelper
import app.util.setVisible
import com.google.android.gms.ads.AdView

class OnBoardingsActivity : AppCompatActivity() {
    lateinit var binding: ActivityOnBoardingsBinding
    lateinit var preferences: AppPreferences
    /**
     * Created in onCreate and dropped in onDestroy; every ad branch passes it with !!, so it must
     * be set before the ads load.
     */
    var adLoader: FacebookNativeAd? = null
    var adView: AdView? = null
    lateinit var handler: Handler

    /**
     * Runs before onCreate, so the locale has to be applied here for resources loaded later to use
     * the saved language.
     */
    override fun attachBaseContext(newBase: Context?) {
        val pref = newBase!!.getSharedPreferences("myPref", Context.MODE_PRIVATE)
        val editor = pref.edit()
        var language = pref.getString("Language", "English")!!
        Log.d("Language", language)

        lateinit var lang: String
        language = pref.getString("Language", "English")!!

        // Maps the saved display name to a language code. Names must match exactly, case included,
        // so "CZech" gives "cs" and any unknown name falls to "en". Hebrew and Indonesian use the
        // older codes "iw" and "in" that Java's Locale keeps.
        when (language) {
            "English" -> {
                lang = "en"
            }
            "Spanish" -> {
                lang = "es"
            }
            "Arabic" -> {
                lang = "ar"
            }
            "Hebrew" -> {
                lang = "iw"
            }
            "Russian" -> {
                lang = "ru"
            }
            "Chinese" -> {
                lang = "zh"
            }
            "Persian" -> {
                lang = "fa"
            }
            "Japanese" -> {
                lang = "ja"
            }
            "Italian" -> {
                lang = "it"
            }
            "French" -> {
                lang = "fr"
            }
            "German" -> {
                lang = "de"
            }
            "Portuguese" -> {
                lang = "pt"
            }
            "Hindi" -> {
                lang = "hi"
            }
            "Korean" -> {
                lang = "ko"
            }
            "Thai" -> {
                lang = "th"
            }
            "Afrikaans" -> {
                lang = "af"
            }
            "CZech" -> {
                lang = "cs"
            }
            "Indonesian" -> {
                lang = "in"
            }
            "Norwegian" -> {
                lang = "no"
            }
            "Turkish" -> {
                lang = "tr"
            }
            "Vietnamese" -> {
                lang = "vi"
            }
            "Greek" -> {
                lang = "el"
            }
            "Malay" -> {
                lang = "ms"
            }
            "Dutch" -> {
                lang = "nl"
            }
            else -> {
                lang = "en"
            }
        }

        // The context returned by LocaleHelper.setLocale becomes this activity's base, so every
        // resource lookup uses the chosen language.
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase,
                lang
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full-screen flag hides the status bar while onboarding is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityOnBoardingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When started with a "home" extra, the skip button is hidden from the first page on.
        if (intent.getStringExtra("home") != null) {
            binding.skip.setVisible(false)
        }

        // These must be set before the ad branch below, which dereferences adView and adLoader
        // with !!.
        preferences = AppPreferences(this)
        adLoader = FacebookNativeAd(this)
        adView = AdView(this)
        handler = Handler(Looper.getMainLooper())
        // Load the banner according to the ad flags
        if (AdConfig.admobOnly) {
            binding.adViewContainer.addView(adView)
            AdaptiveBannerHelper.loadAdaptiveBanner(
                binding.adViewContainer,
                adView!!,
                AdConfig.admobBannerId,
                this,
                binding.shimmerLayout.root
            )
        } else if (AdConfig.facebookOnly) {
            // The flags are checked in order and the first true one wins, so this branch runs only
            // when admobOnly is false.
            val nativeBannerAd = NativeBannerAd(this, AdConfig.facebookNativeBannerId)
            NativeAdLoader.loadAd(
                nativeBannerAd,
                NativeBannerAdListener(
                    binding.shimmerLayout.root,
                    binding.nativeBannerAdContainer,
                    adLoader!!,
                    nativeBannerAd
                )
            )
        } else if (AdConfig.facebookWithAdmobFallback) {
            val nativeBannerAd = NativeBannerAd(this, AdConfig.facebookNativeBannerId)
            // Unlike the facebookOnly branch, this listener also gets the AdMob container, view
            // and banner id.
            NativeAdLoader.loadAd(
                nativeBannerAd,
                FacebookBannerAdListener(
                    binding.adViewContainer,
                    adView!!,
                    AdConfig.admobBannerId,
                    this,
                    binding.shimmerLayout.root,
                    binding.nativeBannerAdContainer,
                    adLoader!!,
                    nativeBannerAd
                )
            )
        } else if (AdConfig.admobWithFacebookFallback) {
            AdaptiveBannerHelper.loadAdaptiveBannerWithFallback(
                adView!!,
                AdConfig.admobBannerId,
                this,
                AdConfig.facebookNativeBannerId,
                binding.adViewContainer,
                binding.nativeBannerAdContainer,
                adLoader!!,
                binding.shimmerLayout.root
            )
        } else {
            // No ad mode is enabled, so the whole ad area is hidden.
            binding.adContainer.setVisible(false)
        }

        val fm = supportFragmentManager
        val viewPager = binding.viewpager
        val adapter = FragmentListPagerAdapter(fm)
        // Pages are added in order, giving indices 0 to 4; onPageSelected treats index 4 as the
        // last page.
        adapter.addFragment(FirstPageFragment())
        adapter.addFragment(SecondPageFragment())
        adapter.addFragment(ThirdPageFragment())
        adapter.addFragment(FourthPageFragment())
        adapter.addFragment(FifthPageFragment())
        viewPager.adapter = adapter

        // Attach the page indicator to the pager
        val pageIndicatorView = binding.pageIndicatorView
        pageIndicatorView.setViewPager(binding.viewpager)

        // Start auto-scrolling the pages after a delay
        handler.postDelayed({
            // Runs 3000 ms after onCreate. A fresh IntRef starts at 0, so the check passes and
            // AutoScrollRunnable is posted with the shared handler, the counter and a 3000 ms
            // interval.
            val pager = binding.viewpager
            val currentPage = Ref.IntRef()
            if (currentPage.element < 4) {
                handler.post(AutoScrollRunnable(currentPage, pager, handler, 3000L))
            }
        }, 3000L)
        binding.next.setOnClickListener(OnboardingClickListener(this, OnboardingClickListener.NEXT_PAGE))
        binding.skip.setOnClickListener(OnboardingSkipClickListener(this))
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // On the last page, index 4, skip is hidden. On any other page it reappears only when
            // the activity was opened without "home".
            override fun onPageSelected(position: Int) {
                if (position == 4) {
                    binding.skip.setVisible(false)
                } else {
                    if (intent.getStringExtra("home") == null) {
                        binding.skip.setVisible(true)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Back does nothing unless "home" was passed, and then it leaves through skipOnboarding;
     * super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra("home") != null) {
            skipOnboarding()
        }
    }

    /**
     * Stores false under the onboarding key with an asynchronous apply. It then opens MainActivity
     * and finishes, so onboarding leaves the back stack.
     */
    fun skipOnboarding() {
        preferences
            .editor
            .putBoolean(preferences.onboardingKey, false)
            .apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Destroys the AdMob view and drops both ad references once the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        adLoader = null
        adView?.destroy()
        adView = null
    }

    override fun onStop() {
        super.onStop()
        // Removing every callback and message stops the delayed start and any AutoScrollRunnable
        // posts. They are not restarted when the activity returns, because only onCreate posts
        // them.
        handler.removeCallbacksAndMessages(null)
    }
}
