/*
 * Builds and shows the app's dialogs: bulk and single-item delete confirmations, a sticker or GIF
 * preview, and a user agreement or privacy screen that also loads native and interstitial ads.
 * Each show method inflates a layout into a Dialog supplied by the caller, attaches click
 * listeners that receive view models or this controller, shows the dialog only while the host
 * AppCompatActivity is not finishing, and then sizes the window. showUserAgreement saves its
 * dialog and flags in fields, and the Facebook interstitial's dismiss callback later reads them to
 * close that dialog and navigate. The two interstitial loaders can call each other once as a
 * fallback.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import android.view.View
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings
import app.click.VoiceNoteClickListener
import app.click.NavVoiceNoteOrDismissClick
import app.click.NavVoiceNoteOrShareClick
import app.ui.viewmodel.AudioViewModel
import app.ui.viewmodel.ChatViewModel
import app.ui.viewmodel.DocumentViewModel
import app.ui.viewmodel.GifViewModel
import app.ui.viewmodel.ImageViewModel
import app.ui.viewmodel.StickerViewModel
import app.ui.viewmodel.VideoViewModel
import app.ui.viewmodel.VoiceNoteViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity
import com.dalderex.gurru.recoverydata.ui.activities.OnBoardingsActivity
import ads.NativeAdLoader
import config.AdConfig
import app.databinding.AdmobNativeAdBinding
import app.databinding.DeleteDialogBinding
import app.databinding.NativeLayoutBinding
import facebookads.FacebookNativeAd
import app.util.setVisible
import java.io.File

class InterstitialDialogController(@JvmField val context: Context, val layoutInflater: LayoutInflater) {
    /**
     * Facebook interstitial. Each loadFacebookInterstitial call replaces it with a new instance.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Set by showUserAgreement. The Facebook interstitial's dismiss callback dismisses it and then
     * clears it.
     */
    private var dialog: Dialog? = null
    /**
     * Copies of showUserAgreement's flags, kept so the interstitial callback can pass them to
     * navigateAfterDelay. Both stay true until that method first runs.
     */
    private var isUserAgreement = true
    private var showOnboarding = true
    /**
     * Holds the most recent AdMob interstitial that loaded, and is reset to null when a load
     * fails.
     */
    @JvmField var admobInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    /**
     * Fills the shared delete layout for a bulk delete of one media type and passes every view
     * model to the OK listener unchanged, null ones included. The type is matched exactly, with
     * case, against seven strings. Any other value leaves the layout's default texts in place but
     * still installs both listeners.
     */
    fun showDeleteAllDialog(
        dialog: Dialog,
        type: String,
        chatViewModel: ChatViewModel?,
        audioViewModel: AudioViewModel?,
        imageViewModel: ImageViewModel?,
        videoViewModel: VideoViewModel?,
        documentViewModel: DocumentViewModel?,
        stickerViewModel: StickerViewModel?,
        gifViewModel: GifViewModel?,
        voiceNoteViewModel: VoiceNoteViewModel?
    ) {
        val binding: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // With cancelling off, Back presses and outside touches do not close the dialog, so it can
        // only be closed from code such as the button listeners.
        dialog.setCancelable(false)
        binding.close.setOnClickListener(
            NavVoiceNoteOrDismissClick(dialog, 1)
        )
        when (type) {
            "Document" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_documents)
                binding.deleteMsgSub.text = context.getString(R.string.delete_document_description)
            }
            "Image" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_images)
                binding.deleteMsgSub.text = context.getString(R.string.delete_image_description)

            }
            "Video" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_videos)
                binding.deleteMsgSub.text = context.getString(R.string.delete_video_description)

            }
            "Audio" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_audios)
                binding.deleteMsgSub.text = context.getString(R.string.delete_audio_description)

            }
            "Voice" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_voice_notes)
                binding.deleteMsgSub.text = context.getString(R.string.delete_voice_note_description)
            }
            "Sticker" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_stickers)
                binding.deleteMsgSub.text = context.getString(R.string.delete_sticker_description)
            }
            "Gif" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_all_gifs)
                binding.deleteMsgSub.text = context.getString(R.string.delete_gif_description)
            }
        }
        binding.ok.setOnClickListener(
            DeleteAllConfirmClickListener(
                type,
                chatViewModel,
                audioViewModel,
                imageViewModel,
                videoViewModel,
                documentViewModel,
                stickerViewModel,
                gifViewModel,
                voiceNoteViewModel,
                dialog
            )
        )
        // The cast assumes the context is an AppCompatActivity. Showing a dialog for an activity
        // whose window token is gone raises BadTokenException, which is logged here instead of
        // crashing.
        if (!(context as AppCompatActivity).isFinishing)
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                Log.d("Exception", e.message!!)
            }
        // These run even when the show was skipped or failed. The transparent background lets the
        // layout's own shape show, and the window spans the screen width while its height wraps
        // the content.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Single-item variant of the delete dialog. The position identifies the item and is handed to
     * the OK listener together with the navigation controller.
     */
    fun showDeleteDetailDialog(
        dialog: Dialog,
        type: String,
        position: Int,
        imageViewModel: ImageViewModel?,
        videoViewModel: VideoViewModel?,
        audioViewModel: AudioViewModel?,
        documentViewModel: DocumentViewModel?,
        voiceNoteViewModel: VoiceNoteViewModel?,
        navController: NavController
    ) {
        val binding: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // The close button uses a different listener class and argument from the bulk dialog's
        // close button.
        binding.close.setOnClickListener(NavVoiceNoteOrShareClick(dialog, 3))
        // Only five types have single-item texts. "Sticker", "Gif" or any other value keeps the
        // layout's default texts.
        when (type) {
            "Document" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_document)
                binding.deleteMsgSub.text = context.getString(R.string.delete_document_detail)
            }
            "Image" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_image)
                binding.deleteMsgSub.text = context.getString(R.string.delete_image_detail)

            }
            "Video" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_video)
                binding.deleteMsgSub.text = context.getString(R.string.delete_video_detail)

            }
            "Audio" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_audio)
                binding.deleteMsgSub.text = context.getString(R.string.delete_audio_detail)

            }
            "Voice" -> {
                binding.deleteMsg.text = context.getString(R.string.delete_voice_note)
                binding.deleteMsgSub.text = context.getString(R.string.voice_note_detail)

            }
        }
        // The position and navController go through unchanged. The argument order differs from
        // this method's parameter order, so match it to the listener's constructor when editing.
        binding.ok.setOnClickListener(
            DeleteItemConfirmClickListener(
                type, imageViewModel, position, videoViewModel,
                audioViewModel, voiceNoteViewModel, documentViewModel, navController, dialog
            )
        )
        // Same guard as in the bulk dialog: no show while the activity is finishing, and a
        // BadTokenException is only logged.
        if (!(context as AppCompatActivity).isFinishing)
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                Log.d("Exception", e.message!!)
            }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Starts an asynchronous AdMob interstitial load; the result arrives in the callback, not as a
     * return value. showFbAds decides whether a failure falls back to Facebook. The fallback is
     * requested with false, so it cannot call back here, and each network is tried at most once
     * per chain.
     */
    private fun loadAdMobInterstitial(showFbAds: Boolean) {
        val adRequest = AdRequest.Builder().build()
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            context,
            AdConfig.admobInterstitialId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("AdMobInterstitial", adError.message)
                    // Drops any earlier ad so a failed reload leaves no stale instance behind.
                    admobInterstitialAd = null
                    if (showFbAds)
                        loadFacebookInterstitial(false)
                }

                override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    admobInterstitialAd = interstitialAd
                    Log.d("AdMobInterstitial", "Interstitial Ad loaded")
                }
            })

    }

    /**
     * Creates a new Facebook interstitial and starts loading it. On error it falls back to AdMob
     * only when showAdMobAds is true, passing false so the chain stops. For example, the
     * facebookWithAdmobFallback mode tries Facebook, then AdMob once, and then stops.
     */
    private fun loadFacebookInterstitial(showAdMobAds: Boolean) {
        interstitialAd = InterstitialAd(
            context,
            AdConfig.fbInterstitialId
        )
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {}
            // Closes the agreement dialog saved by showUserAgreement and nulls it, so a repeated
            // callback dismisses nothing. It then navigates with the flags saved in the same call.
            override fun onInterstitialDismissed(ad: Ad?) {
                dialog?.dismiss()
                dialog = null
                navigateAfterDelay(isUserAgreement, showOnboarding)
            }

            // Only load errors reach the fallback. A successful load just logs here.
            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d("FbInterstitial", "fb interstitial failed to load ${adError?.errorCode}")
                if (showAdMobAds)
                    loadAdMobInterstitial(showFbAds = false)

            }

            override fun onAdLoaded(ad: Ad?) {
                Log.d("FbInterstitial", "fb interstitial ad loaded")
            }

            override fun onAdClicked(ad: Ad?) {

            }

            override fun onLoggingImpression(ad: Ad?) {}
        }

        // load the ad with the listener
        interstitialAd?.loadAd(interstitialAd!!
            .buildLoadAdConfig()
            .withAdListener(interstitialAdListener)
            .build()
        )
    }

    /**
     * Shows a sticker preview for a file path. Every required view is checked before the dialog is
     * touched. If any view is missing, the dialog is left as it was and a NullPointerException is
     * thrown.
     */
    fun showStickerPreview(path: String, extension: String, dialog: Dialog) {
        // Inflated with a null parent, so the root's own layout params are ignored. The window
        // size is set explicitly further down.
        val view = LayoutInflater.from(context).inflate(R.layout.sticker_view, null, false)
        // Look up the required views one by one; the last id tried is reported if one is missing
        var missingId = R.id.content
        if ((ViewBindings.findChildViewById<View>(view, R.id.content) as ConstraintLayout?) != null) {
            missingId = R.id.share
            val share = ViewBindings.findChildViewById<View>(view, R.id.share) as RelativeLayout?
            if (share != null) {
                missingId = R.id.shareButton
                val shareButton = ViewBindings.findChildViewById<View>(view, R.id.shareButton) as Button?
                if (shareButton != null) {
                    missingId = R.id.thumbnail
                    val thumbnail = ViewBindings.findChildViewById<View>(view, R.id.thumbnail) as ImageView?
                    if (thumbnail != null) {
                        missingId = R.id.videoView
                        val videoView = ViewBindings.findChildViewById<View>(view, R.id.videoView) as VideoView?
                        if (videoView != null) {
                            dialog.setContentView(view as ConstraintLayout)
                            dialog.setCanceledOnTouchOutside(true)
                            // Only the exact lowercase "gif" switches to the VideoView; "GIF" or
                            // any other extension keeps the ImageView. FileProvider.getUriForFile
                            // throws IllegalArgumentException if the path lies outside the roots
                            // configured for that authority.
                            if (extension == "gif") {
                                videoView.setVisible(true)
                                thumbnail.setVisible(false)
                                videoView.setVideoURI(
                                    FileProvider.getUriForFile(
                                        context,
                                        "com.dalderex.gurru.recoverydata.provider",
                                        File(path)
                                    )
                                )
                                videoView.setOnPreparedListener(
                                    LoopingPlayerListener.INSTANCE
                                )

                            }
                            // Both listeners get the path and this controller and differ only in
                            // their integer argument.
                            share.setOnClickListener(
                                VoiceNoteClickListener(path, this, 2)
                            )
                            shareButton.setOnClickListener(
                                VoiceNoteClickListener(path, this, 1)
                            )
                            // The thumbnail is loaded for every extension, including "gif" where
                            // the ImageView is hidden. Glide's RoundedCorners radius is in pixels,
                            // here 30.
                            Glide.with(context)
                                .load(path)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .into(thumbnail)

                            if (!(context as AppCompatActivity).isFinishing)
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    Log.d("Exception", e.message.toString())
                                }
                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Returning here skips the throw below, so the throw is reached only
                            // when a lookup failed.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in "package:type/name" form, which makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows the user agreement when isUserAgreement is true, or otherwise the privacy policy, with
     * a native ad chosen by the AdConfig mode flags. The dialog and both flags are stored first
     * and overwritten on every call, because the Facebook interstitial callback reads them later.
     * As in the sticker preview, a missing required view throws NullPointerException before the
     * dialog gets its content.
     */
    fun showUserAgreement(
        isUserAgreement: Boolean,
        showOnboarding: Boolean,
        adLoader: FacebookNativeAd,
        fbNativeId: String,
        dialog: Dialog
    ) {
        this.dialog = dialog
        this.isUserAgreement = isUserAgreement
        this.showOnboarding = showOnboarding
        val view = layoutInflater.inflate(R.layout.user_agreement, null, false)
        // Look up the required views one by one; the last id tried is reported if one is missing
        var missingId = R.id.admob_native_ad
        val admobNativeAdView = ViewBindings.findChildViewById<View>(view, R.id.admob_native_ad)
        if (admobNativeAdView != null) {
            // The nested bindings provide the AdMob and Facebook ad root views that both ad
            // loaders receive.
            val admobNativeAd = AdmobNativeAdBinding.bind(admobNativeAdView)
            missingId = R.id.linearLayout
            if ((ViewBindings.findChildViewById<View>(view, R.id.linearLayout) as LinearLayout?) != null) {
                missingId = R.id.link
                val link = ViewBindings.findChildViewById<View>(view, R.id.link) as TextView?
                if (link != null) {
                    missingId = R.id.loading_ad
                    if ((ViewBindings.findChildViewById<View>(view, R.id.loading_ad) as TextView?) != null) {
                        missingId = R.id.native_ad_layout
                        val nativeAdLayoutView = ViewBindings.findChildViewById<View>(view, R.id.native_ad_layout)
                        if (nativeAdLayoutView != null) {
                            val nativeAdLayout = NativeLayoutBinding.bind(nativeAdLayoutView)
                            missingId = R.id.native_container
                            val nativeContainer = ViewBindings.findChildViewById<View>(view, R.id.native_container) as ConstraintLayout?
                            if (nativeContainer != null) {
                                missingId = R.id.ok
                                val ok = ViewBindings.findChildViewById<View>(view, R.id.ok) as Button?
                                if (ok != null) {
                                    missingId = R.id.paragraph1
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.paragraph1) as TextView?) != null) {
                                        missingId = R.id.scrollView
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.scrollView) as ScrollView?) != null) {
                                            missingId = R.id.title
                                            val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                            if (title != null) {
                                                // The cast requires the layout root to be a
                                                // RelativeLayout; any other root throws
                                                // ClassCastException.
                                                dialog.setContentView(view as RelativeLayout)
                                                dialog.setCancelable(false)

                                                // The agreement and privacy screens use different
                                                // AdMob native unit ids.
                                                val adUnitId: String =
                                                    if (isUserAgreement) AdConfig.agreementNativeAdId else AdConfig.privacyNativeAdId

                                                // An interstitial load starts only for the
                                                // agreement. The mode flags are checked in a fixed
                                                // order, so when several are true the first one
                                                // wins, and when none is true no interstitial loads.
                                                if (isUserAgreement) {
                                                    if (AdConfig.admobOnly)
                                                        loadAdMobInterstitial(false)
                                                    else if (AdConfig.facebookOnly)
                                                        loadFacebookInterstitial(false)
                                                    else if (AdConfig.facebookWithAdmobFallback)
                                                        loadFacebookInterstitial(true)
                                                    else if (AdConfig.admobWithFacebookFallback)
                                                        loadAdMobInterstitial(true)
                                                }

                                                // Looked up on the dialog after setContentView. It
                                                // is null if the layout has no view with that id.
                                                val nativeAdView = dialog.findViewById<NativeAdView>(R.id.ad_view)
                                                val nativeAdLoader =
                                                    NativeAdLoader(context)

                                                // Uses the same priority order as the interstitial.
                                                // The last argument carries the fallback choice to
                                                // whichever loader starts first. When no mode flag
                                                // is set, the native ad area is hidden instead.
                                                if (AdConfig.admobOnly)
                                                    nativeAdLoader.loadNativeAd(
                                                        nativeAdView, admobNativeAd.root, adUnitId,
                                                        adLoader, nativeAdLayout.root, fbNativeId, false
                                                    )
                                                else if (AdConfig.facebookOnly) {

                                                    adLoader.loadFacebookNativeAd(
                                                        nativeAdLayout.root,
                                                        fbNativeId,
                                                        nativeAdLoader,
                                                        nativeAdView,
                                                        admobNativeAd.root,
                                                        adUnitId,
                                                        false
                                                    )


                                                } else if (AdConfig.facebookWithAdmobFallback) {


                                                    adLoader.loadFacebookNativeAd(
                                                        nativeAdLayout.root,
                                                        fbNativeId,
                                                        nativeAdLoader,
                                                        nativeAdView,
                                                        admobNativeAd.root,
                                                        adUnitId,
                                                        true
                                                    )

                                                } else if (AdConfig.admobWithFacebookFallback) {

                                                    nativeAdLoader.loadNativeAd(
                                                        nativeAdView, admobNativeAd.root, adUnitId,
                                                        adLoader,
                                                        nativeAdLayout.root,
                                                        fbNativeId,
                                                        true
                                                    )

                                                } else {
                                                    nativeContainer.setVisible(false)
                                                }


                                                // The layout's default title and button text serve
                                                // the agreement, so only the privacy variant
                                                // overrides them.
                                                if (!isUserAgreement) {
                                                    title.text = context.getString(R.string.privacy_policy)
                                                    ok.text = context.getString(R.string.done)
                                                }

                                                // The listener receives this controller, the dialog
                                                // and both flags, so it has everything needed to
                                                // close and navigate itself.
                                                ok.setOnClickListener(
                                                    UserAgreementOkClickListener(
                                                        this,
                                                        dialog,
                                                        isUserAgreement,
                                                        showOnboarding
                                                    )
                                                )

                                                // Without LinkMovementMethod, links in the
                                                // TextView's text would not respond to taps.
                                                link.movementMethod = LinkMovementMethod.getInstance()

                                                if (!(context as AppCompatActivity).isFinishing)
                                                    try {
                                                        dialog.show()
                                                    } catch (e: WindowManager.BadTokenException) {
                                                        Log.d("Exception", e.message.toString())
                                                    }
                                                // Unlike the other dialogs, this one fills the
                                                // screen in both directions and keeps its window
                                                // background.
                                                dialog.window?.setLayout(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Does nothing when isUserAgreement is false, so closing the privacy variant leaves the user
     * where they are. Otherwise it posts a start 500 ms later on the main looper. With
     * showOnboarding true, it opens OnBoardingsActivity. With it false, it opens MainActivity with
     * NEW_TASK and CLEAR_TASK, so the new activity replaces the existing task.
     */
    fun navigateAfterDelay(isUserAgreement: Boolean, showOnboarding: Boolean) {
        if (isUserAgreement) {
            if (showOnboarding) {
                val intent = Intent(context, OnBoardingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // StartActivityRunnable also finishes the splash, so Back from the next screens
                // does not return to it.
                (Handler(Looper.getMainLooper())).postDelayed(
                    StartActivityRunnable(this, intent), 500
                )
            } else
                (Handler(Looper.getMainLooper())).postDelayed(
                    StartActivityRunnable(this, Intent(
                        context,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)), 500
                )
        }
    }

}
