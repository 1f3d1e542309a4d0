/*
 * Gives typed access to the CardView root and thumbnail image of an inflated adapter_video tree.
 * Both inflate overloads pass the new tree to bind, which looks up the single required child and
 * throws a NullPointerException naming it if absent, so a returned binding always has both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of {@code R.layout.adapter_video}, written by hand in the shape of a generated one.
 */
public final class AdapterVideoBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView thumbnail;

    public AdapterVideoBinding(@NonNull CardView root, @NonNull ImageView thumbnail) {
        this.root = root;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates detached and without a parent, so no parent-based layout params are applied to the
     * root.
     */
    @NonNull
    public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens separately
        // through addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterVideoBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // On a missing thumbnail the break jumps past the return to the throw, with id holding the
        // thumbnail id for the message.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The layout root is taken to be a CardView; a different root type makes this cast
            // throw ClassCastException.
            return new AdapterVideoBinding((CardView) rootView, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
