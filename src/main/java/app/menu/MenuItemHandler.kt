/*
 * Handles the navigation drawer's menu for MainActivity and forwards Play Services task outcomes
 * into a TaskCompletionSource. Plain sections open straight away. Documents, gifs, stickers and
 * privacy first set a pending flag on the activity. If the interstitial ad is loaded, it is shown
 * instead of opening the section. Otherwise the full-screen ad is shown with a section-specific
 * content callback, or the section opens directly when that ad is absent. The remaining items
 * close the drawer and then build the rate dialog, send a share intent, open the store, show the
 * language prompt or restart the background service.
 */
package app.menu

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewbinding.ViewBindings

import app.databinding.RateDialogBinding
import app.click.NavStickersOrDismissClick
import app.dialogs.InterstitialDialogController
import app.dialogs.RateConfirmClick
import app.dialogs.RatingChangeListener
import app.offline.OfflineSignalHelper
import app.ui.handlers.PrivacyPolicyAdCallback
import app.ui.handlers.DocumentsAdCallback
import app.ui.handlers.GifsAdCallback
import app.ui.handlers.StickersAdCallback

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.navigation.NavigationView
import com.dalderex.gurru.recoverydata.R
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity
import helpers.PromptDialog

/**
 * Serves two roles: as the drawer listener it treats owner as MainActivity, and as a
 * Task Continuation it treats owner as a TaskCompletionSource. The wrong owner type fails with
 * ClassCastException only when that role is used.
 */
class MenuItemHandler(
    val owner: Any
): Continuation<Any?, Any?>, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Every branch yields true, including unknown ids, so the drawer always treats the selection
     * as handled. The one exception is the rate branch, which throws when its layout lacks a view.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = owner as MainActivity
        return when(item.getItemId()) {
            R.id.chat -> {activity.openChat(); true
            }
            R.id.images -> {activity.openImages(); true
            }
            R.id.audios -> {activity.openAudios(); true
            }
            R.id.voices -> {activity.openVoices(); true
            }
            R.id.videos -> {activity.openVideos(); true
            }
            R.id.documents -> {
                // The flag is set before any path is chosen, so it remains set even when
                // openDocuments runs directly.
                activity.pendingDocuments = true
                // A null interstitialAd counts as not loaded through the elvis default. When the
                // ad is loaded, the method returns right after show() and does not open documents
                // here.
                if (activity.interstitialAd?.isAdLoaded ?: false) {
                    activity.interstitialAd?.show()
                    return true
                }
                // A local copy is taken so show() runs on a value that cannot become null between
                // the check and the call.
                val fallbackAd = activity.fullScreenAd
                if (fallbackAd != null) {
                    fallbackAd.show(activity)
                    // The callback is attached after show() and re-reads the field with ?., so it
                    // is skipped if fullScreenAd has become null meanwhile.
                    activity.fullScreenAd?.setFullScreenContentCallback(DocumentsAdCallback(activity))
                }
                else {
                    activity.openDocuments()
                }
                true
            }
            R.id.gifs -> {
                activity.pendingGifs = true
                if (activity.interstitialAd?.isAdLoaded ?: false) {
                    activity.interstitialAd?.show()
                    return true
                }
                // Unlike documents and privacy, the fallback ad is shown only when
                // the process lifecycle is at or above STARTED. Otherwise gifs open directly.
                if (activity.fullScreenAd != null && ProcessLifecycleOwner.get().lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    // The !! relies on the null check just above. That check is made in the same
                    // call on the same thread.
                    activity.fullScreenAd!!.show(activity)
                    activity.fullScreenAd?.setFullScreenContentCallback(GifsAdCallback(activity))
                }
                else {
                    activity.openGifs()
                }
                true
            }
            R.id.stickers -> {
                activity.pendingStickers = true
                if (activity.interstitialAd?.isAdLoaded ?: false) {
                    activity.interstitialAd?.show()
                    return true
                }
                if (activity.fullScreenAd != null && ProcessLifecycleOwner.get().lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    activity.fullScreenAd!!.show(activity)
                    activity.fullScreenAd?.setFullScreenContentCallback(StickersAdCallback(activity))
                }
                else {
                    activity.openStickers()
                }
                true
            }
            R.id.privacy -> {
                activity.pendingPrivacy = true
                if (activity.interstitialAd?.isAdLoaded ?: false) {
                    activity.interstitialAd?.show()
                    return true
                }
                // The structure is the same as the documents branch, but without the lifecycle
                // check, and show() is also called through ?.
                if (activity.fullScreenAd != null) {
                    activity.fullScreenAd?.show(activity)
                    activity.fullScreenAd?.setFullScreenContentCallback(PrivacyPolicyAdCallback(activity))
                }
                else {
                    activity.openPrivacyPolicy()
                }
                true
            }
            R.id.rate -> {
                // The new Dialog replaces activity.dialog before the drawer closes. Later steps
                // use it through rateDialog.
                activity.dialog = Dialog(activity)
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                val dialogController = InterstitialDialogController(activity, activity.layoutInflater)
                val rateDialog = activity.dialog!!
                // Inflated with a null parent and not attached. The window's width and height are
                // set explicitly after show().
                val view = dialogController.layoutInflater.inflate(R.layout.rate_dialog, null, false)
                // id of the view being looked up, reported if it is missing
                var missingId = R.id.cancel
                // Each lookup is nested in the previous one, and missingId is advanced just before
                // each lookup. If cancel and header are found but rate is null, missingId is
                // R.id.rate when control falls through to the throw.
                val cancel = ViewBindings.findChildViewById<View>(view, R.id.cancel) as Button?
                if (cancel != null) {
                    missingId = R.id.header
                    val header = ViewBindings.findChildViewById<View>(view, R.id.header) as ConstraintLayout?
                    if (header != null) {
                        missingId = R.id.rate
                        val rateButton = ViewBindings.findChildViewById<View>(view, R.id.rate) as Button?
                        if (rateButton != null) {
                            missingId = R.id.rating
                            val ratingBar = ViewBindings.findChildViewById<View>(view, R.id.rating) as AppCompatRatingBar?
                            if (ratingBar != null) {
                                missingId = R.id.star
                                val star = ViewBindings.findChildViewById<View>(view, R.id.star) as ImageView?
                                if (star != null) {
                                    missingId = R.id.title
                                    val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                                    if (title != null) {
                                        // The inflated root is cast to ConstraintLayout. All six
                                        // looked-up children are non-null at this point.
                                        val rateDialogBinding = RateDialogBinding(view as ConstraintLayout, cancel, header, rateButton, ratingBar, star, title)
                                        rateDialog.setContentView(rateDialogBinding.root)
                                        // With cancel disabled, the back key and outside touches
                                        // do not dismiss the dialog. That leaves the cancel and
                                        // rate listeners below as the ways to act on it.
                                        rateDialog.setCancelable(false)
                                        rateDialogBinding.cancel.setOnClickListener(NavStickersOrDismissClick(rateDialog, 1))
                                        rateDialogBinding.rating.setOnRatingBarChangeListener(RatingChangeListener(rateDialogBinding, dialogController))
                                        rateDialogBinding.rate.setOnClickListener(RateConfirmClick(rateDialog, rateDialogBinding, dialogController))
                                        // show() is skipped when the activity is finishing. A
                                        // BadTokenException from a dead window is caught and
                                        // logged rather than propagated.
                                        if (!(dialogController.context as AppCompatActivity).isFinishing) {
                                            try { rateDialog.show() } catch (e: WindowManager.BadTokenException) { Log.d("Exception", e.message!!) }
                                        }
                                        // The window is adjusted after show(). The background
                                        // becomes transparent and the width matches the parent,
                                        // while the height wraps the content.
                                        rateDialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
                                        rateDialog.getWindow()?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the id into
                // its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.id.shareApp -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                // The store link is completed with the app's own package name, so it points at
                // this app's listing.
                val text = "Did you know that you can recover the deleted chat and media with this app.\nTry it now! \n\nhttps://play.google.com/store/apps/details?id=" + activity.packageName
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.setType("text/plain")
                activity.startActivity(intent)
                true
            }
            R.id.more_apps -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The market: scheme is tried first. If no app can handle it,
                // ActivityNotFoundException falls through to the web address below.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")))
                }
                catch (ignored: ActivityNotFoundException) {
                    // This second startActivity is not wrapped, so a missing browser would
                    // propagate its exception.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio")))
                }
                true
            }
            R.id.select_language -> {
                // The translucent, title-less theme is applied here. PromptDialog then shows its
                // content into this dialog.
                activity.dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                PromptDialog(activity, activity)
                    .show(activity.dialog!!)
                true
            }
            R.id.restart_service -> {
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Works through the shared instance of OfflineSignalHelper, passing the activity
                // as the context.
                OfflineSignalHelper.instance.restartService(activity)
                true
            }
            else -> {
                true
            }
        }
    }

    /**
     * Copies the finished task's outcome into the owner's TaskCompletionSource. A success passes
     * on its result and any other outcome passes on the task's exception. The continuation itself
     * always returns null, so callers are expected to read the outcome from the source's task.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = owner as TaskCompletionSource<Any?>
        when {
            task.isSuccessful() -> source.setResult(task.getResult())
            else -> source.setException(task.getException()!!)
        }
        return null
    }
}
