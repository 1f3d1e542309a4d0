/*
 * Collects the splash screen's text views, ad containers and two nested bindings, the native-ad
 * layout and the shimmer placeholder. bind looks up eight views beneath the ConstraintLayout root
 * in a fixed order. It wraps the views under nativeLayout and shimmer_layout with
 * NativeLayoutBinding.bind and ShimmerLayoutBinding.bind. It throws a NullPointerException naming
 * the first id it cannot find. inflate differs from bind only in first creating the tree from
 * activity_splash.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of {@code R.layout.activity_splash}, written by hand in the shape of a generated one.
 * SplashActivity looks the views up itself and builds it through the public constructor.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ConstraintLayout adaptiveContainer;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView loadingAd;

    @NonNull
    public final ConstraintLayout nativeContainer;

    /**
     * A nested binding rather than a view; its getRoot() is the NativeAdLayout found under
     * R.id.nativeLayout.
     */
    @NonNull
    public final NativeLayoutBinding nativeLayout;

    /**
     * A nested binding whose root and shimmerView are both the view found under
     * R.id.shimmer_layout.
     */
    @NonNull
    public final ShimmerLayoutBinding shimmerLayout;

    @NonNull
    public final TextView title;

    /**
     * Performs no lookups or checks. A direct caller takes on what bind otherwise verifies: each
     * argument must be the matching non-null view of this layout.
     */
    public SplashBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewContainer,
            @NonNull ConstraintLayout adaptiveContainer, @NonNull TextView description, @NonNull TextView loadingAd,
            @NonNull ConstraintLayout nativeContainer, @NonNull NativeLayoutBinding nativeLayout,
            @NonNull ShimmerLayoutBinding shimmerLayout, @NonNull TextView title) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.adaptiveContainer = adaptiveContainer;
        this.description = description;
        this.loadingAd = loadingAd;
        this.nativeContainer = nativeContainer;
        this.nativeLayout = nativeLayout;
        this.shimmerLayout = shimmerLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the splash root itself while still taking layout params from
        // parent. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.adaptive_container;
            ConstraintLayout adaptiveContainer = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveContainer == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.loading_ad;
            TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) {
                break missingId;
            }

            id = R.id.native_container;
            ConstraintLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer == null) {
                break missingId;
            }

            // The view under this id goes to NativeLayoutBinding.bind, which casts it to
            // NativeAdLayout; a view of another type throws ClassCastException there instead of
            // the missing-view message.
            id = R.id.nativeLayout;
            View nativeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeLayoutView == null) {
                break missingId;
            }
            NativeLayoutBinding nativeLayout = NativeLayoutBinding.bind(nativeLayoutView);

            // The placeholder follows the same pattern: it is found as a plain View, then cast to
            // ShimmerLayout inside ShimmerLayoutBinding.bind.
            id = R.id.shimmer_layout;
            View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutView == null) {
                break missingId;
            }
            ShimmerLayoutBinding shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayoutView);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the root cast needs a
            // ConstraintLayout.
            return new SplashBinding((ConstraintLayout) rootView, adViewContainer, adaptiveContainer, description,
                    loadingAd, nativeContainer, nativeLayout, shimmerLayout, title);
        }
        // If both ad containers were absent, for example, only R.id.adViewContainer would be named
        // here, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
