/*
 * Wraps the root of shimmer_layout, which must itself be a ShimmerLayout, and exposes it both as
 * the root and as shimmerView. SplashBinding and VoiceNoteBinding build one by calling bind on an
 * included view found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalderex.gurru.recoverydata.R;

import xyz.peridy.shimmerlayout.ShimmerLayout;

/** Binding of layout shimmer_layout: the ad placeholder; shimmerView is its root. */
public final class ShimmerLayoutBinding implements ViewBinding {
    private final ShimmerLayout rootView;
    public final ShimmerLayout shimmerView;

    private ShimmerLayoutBinding(ShimmerLayout rootView, ShimmerLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    @Override
    public ShimmerLayout getRoot() {
        return rootView;
    }

    public static ShimmerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShimmerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShimmerLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerLayout shimmerView = (ShimmerLayout) rootView;
        // Both fields get the same object, so getRoot() and shimmerView are interchangeable and
        // any change made through either affects the one view.
        return new ShimmerLayoutBinding(shimmerView, shimmerView);
    }
}
