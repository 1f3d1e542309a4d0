/*
 * Binds any media list layout whose root is a LinearLayout holding a category bar, an empty-state
 * TextView and a RecyclerView, so one class serves each of the layouts named above. The caller
 * picks the layout resource in inflate. bind then finds the three children, binding the bar
 * through MediaCategoryBarBinding.bind, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of the media list layouts ({@code R.layout.fragment_image}, {@code fragment_video},
 * {@code fragment_document}, {@code fragment_gif}, {@code fragment_sticker}), which share their views; written by
 * hand in the shape of a generated one.
 */
public final class MediaListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MediaCategoryBarBinding categories;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView recyclerView;

    public MediaListBinding(@NonNull LinearLayout root, @NonNull MediaCategoryBarBinding categories, @NonNull TextView empty, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.categories = categories;
        this.empty = empty;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MediaListBinding inflate(@NonNull LayoutInflater inflater, int layout, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.categories;
            View categoriesView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesView == null) {
                break missingId;
            }
            // This nested bind runs before empty and recyclerView are looked up. A bar missing one
            // of its tabs therefore throws with that tab's id, even if the list views are missing
            // too.
            MediaCategoryBarBinding categories = MediaCategoryBarBinding.bind(categoriesView);

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MediaListBinding((LinearLayout) rootView, categories, empty, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
