/*
 * On each animator tick, stores the current animated value in the shared state. It then walks the
 * state's layout references: shown layouts are redrawn, hidden ones stop their shimmer, and
 * references whose layout is gone are removed.
 */
package shimmer

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import xyz.peridy.shimmerlayout.ShimmerLayout

internal class ShimmerUpdateListener(
    val state: ShimmerState,
    interpolator: TimeInterpolator,
    duration: Long,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws if the animator produces non-Float values.
        state.animatedValue = animation.animatedValue as Float
        val layouts = state.layouts
        val iterator = layouts.iterator()
        // Redraw shown layouts and drop references whose layout has been collected.
        while (true) {
            if (!iterator.hasNext()) {
                return
            }
            val layout = iterator.next().get()
            if (layout == null) {
                iterator.remove()
            } else if (layout.isShown) {
                layout.invalidate()
            } else {
                layout.stopShimmerAnimation()
            }
        }
    }
}
