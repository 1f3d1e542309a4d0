/*
 * Binds the views of R.layout.fragment_audio into typed fields: a category bar, a RecyclerView, an
 * empty-state text, a shimmer placeholder and ad containers. inflate builds the tree unattached
 * and hands it to bind. bind finds seven required children in a fixed order and throws a
 * NullPointerException naming the first missing id. Two of them, the category bar and the shimmer
 * container, are included layouts and are wrapped in their own nested bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;
import com.facebook.ads.NativeAdLayout;

/**
 * View binding of {@code R.layout.fragment_audio}, written by hand in the shape of a generated one.
 */
public final class AdLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as ConstraintLayout here, so the layout's adContainer must be one, or the cast on the
     * result of the generic lookup fails.
     */
    @NonNull
    public final ConstraintLayout adContainer;

    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * A nested binding over the included category bar; its views are reached through this field.
     */
    @NonNull
    public final MediaCategoryBarBinding categories;

    @NonNull
    public final TextView empty;

    @NonNull
    public final NativeAdLayout nativeBannerAdContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayoutBinding shimmerContainer;

    public AdLayoutBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout adContainer, @NonNull FrameLayout adViewContainer, @NonNull MediaCategoryBarBinding categories, @NonNull TextView empty, @NonNull NativeAdLayout nativeBannerAdContainer, @NonNull RecyclerView recyclerView, @NonNull ShimmerLayoutBinding shimmerContainer) {
        this.root = root;
        this.adContainer = adContainer;
        this.adViewContainer = adViewContainer;
        this.categories = categories;
        this.empty = empty;
        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.recyclerView = recyclerView;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but never attached at this point. Passing
        // attachToParent as true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdLayoutBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Every lookup sets id first, so a break leaves the missing view's id for the message
        // below.
        missingId: {
            id = R.id.adContainer;
            ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.categories;
            View categoriesView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesView == null) {
                break missingId;
            }
            // The category bar's children are resolved by MediaCategoryBarBinding.bind. An
            // exception from that call propagates as is, rather than through the missing-id throw.
            MediaCategoryBarBinding categories = MediaCategoryBarBinding.bind(categoriesView);

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.nativeBannerAdContainer;
            NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeBannerAdContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shimmerContainer;
            View shimmerContainerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainerView == null) {
                break missingId;
            }
            // Like the category bar, the shimmer container is wrapped only after its root view was
            // found.
            ShimmerLayoutBinding shimmerContainer = ShimmerLayoutBinding.bind(shimmerContainerView);

            // rootView is cast to LinearLayout only here, after all seven children were found, so
            // a wrong root type surfaces as ClassCastException.
            return new AdLayoutBinding((LinearLayout) rootView, adContainer, adViewContainer, categories, empty, nativeBannerAdContainer, recyclerView, shimmerContainer);
        }
        // getResourceName turns the id into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
