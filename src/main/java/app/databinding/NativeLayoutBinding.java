/*
 * Wraps the inflated native_layout root, which must itself be a NativeAdLayout, and looks up no
 * children. SplashBinding obtains one by calling bind on a view it found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalderex.gurru.recoverydata.R;
import com.facebook.ads.NativeAdLayout;

/** Binding of layout native_layout: the NativeAdLayout a Facebook native ad is shown in. */
public final class NativeLayoutBinding implements ViewBinding {
    private final NativeAdLayout rootView;

    private NativeLayoutBinding(NativeAdLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public NativeAdLayout getRoot() {
        return rootView;
    }

    public static NativeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only null-checks and casts, so a non-null view of another type throws ClassCastException.
     * The constructor is private, so this is the only way to build one.
     */
    public static NativeLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NativeLayoutBinding((NativeAdLayout) rootView);
    }
}
