// Stand-in for peridy ShimmerLayout's xyz.peridy.shimmerlayout.ShimmerLayout (not served here): a
// plain FrameLayout showing its placeholder children; start/stopShimmerAnimation only record whether
// the (undrawn) shine runs.
package xyz.peridy.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerLayout extends FrameLayout {
    private boolean animating;

    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startShimmerAnimation() {
        animating = true;
        invalidate();
    }

    public void stopShimmerAnimation() {
        animating = false;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }
}
