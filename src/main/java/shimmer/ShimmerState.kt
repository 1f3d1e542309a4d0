package shimmer

import java.lang.ref.WeakReference
import xyz.peridy.shimmerlayout.ShimmerLayout

/**
 * The shared state of a group of shimmer layouts: the animator's current fraction and weak references
 * to the layouts it drives.
 */
internal class ShimmerState {
    var animatedValue: Float = 0f
    val layouts: MutableList<WeakReference<ShimmerLayout>> = mutableListOf()

    fun add(layout: ShimmerLayout) {
        layouts.add(WeakReference(layout))
    }
}
