/*
 * Holds the FrameLayout root of the admob_native_ad layout and the NativeAdView inside it, which
 * callers can fill with native ad content. Both inflate paths end in bind, which rejects a tree
 * lacking R.id.ad_view, and only bind calls the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of layout admob_native_ad: the frame holding the AdMob NativeAdView. */
public final class AdmobNativeAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final NativeAdView adView;

    /**
     * Private, so instances come only from bind, after the ad view has been found.
     */
    private AdmobNativeAdBinding(FrameLayout rootView, NativeAdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdmobNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets layout params from it, while attaching is left to
        // the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.admob_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdmobNativeAdBinding bind(View rootView) {
        NativeAdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        // A missing ad view fails at once with its resource name, rather than leaving a null
        // field.
        if (adView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ad_view));
        }
        // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
        // thrown.
        return new AdmobNativeAdBinding((FrameLayout) rootView, adView);
    }
}
