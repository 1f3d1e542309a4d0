/*
 * Binds the views of R.layout.activity_on_boardings into typed fields: a ViewPager, a page
 * indicator, skip and next buttons, and ad containers. inflate creates the view tree unattached
 * and passes it to bind, which checks eight required children in declaration order. The first
 * missing one aborts with a NullPointerException naming its id. The shimmer child is an included
 * layout, so it is wrapped in its own ShimmerLayoutBinding rather than stored as a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dalderex.gurru.recoverydata.R;
import com.facebook.ads.NativeAdLayout;
import com.rd.PageIndicatorView;

/**
 * View binding of {@code R.layout.activity_on_boardings}, written by hand in the shape of a generated
 * one.
 */
public final class ActivityOnBoardingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final NativeAdLayout nativeBannerAdContainer;

    @NonNull
    public final Button next;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    /**
     * A nested binding, so the children of the included layout are reached through it rather than
     * through this class.
     */
    @NonNull
    public final ShimmerLayoutBinding shimmerLayout;

    @NonNull
    public final Button skip;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Public, so it can be called directly. A caller that does so skips bind's lookups and must
     * supply all nine views itself.
     */
    public ActivityOnBoardingsBinding(@NonNull LinearLayout root, @NonNull LinearLayout adContainer,
            @NonNull FrameLayout adViewContainer, @NonNull NativeAdLayout nativeBannerAdContainer, @NonNull Button next,
            @NonNull PageIndicatorView pageIndicatorView, @NonNull ShimmerLayoutBinding shimmerLayout,
            @NonNull Button skip, @NonNull ViewPager viewpager) {
        this.root = root;
        this.adContainer = adContainer;
        this.adViewContainer = adViewContainer;
        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.next = next;
        this.pageIndicatorView = pageIndicatorView;
        this.shimmerLayout = shimmerLayout;
        this.skip = skip;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOnBoardingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_boardings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnBoardingsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The labeled block lets any failed lookup jump to the throw below with id still set to
        // the missing view. If both next and skip were absent, only next is named, because it is
        // checked first.
        missingId: {
            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.nativeBannerAdContainer;
            NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeBannerAdContainer == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            // Fetched as a plain View because it is the root of an included layout. Its children
            // are resolved by ShimmerLayoutBinding.bind, and any exception from that call
            // propagates instead of reaching the missing-id throw.
            View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutView == null) {
                break missingId;
            }
            ShimmerLayoutBinding shimmerLayout = ShimmerLayoutBinding.bind(shimmerLayoutView);

            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after all eight children were found.
            return new ActivityOnBoardingsBinding((LinearLayout) rootView, adContainer, adViewContainer,
                    nativeBannerAdContainer, next, pageIndicatorView, shimmerLayout, skip, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
