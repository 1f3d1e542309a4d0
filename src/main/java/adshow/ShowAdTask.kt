package adshow

import com.dalderex.gurru.recoverydata.ads.AppOpen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block AppOpen launches on the main thread: shows the cached app-open ad over the
 * current activity, unless one is already showing or there is no activity.
 */
class ShowAdTask(private val appOpen: AppOpen) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val activity = appOpen.currentActivity
        val ad = appOpen.appOpenAd
        if (activity != null && ad != null && !AppOpen.isShowingAd) {
            ad.show(activity)
        }
        return Unit
    }
}
