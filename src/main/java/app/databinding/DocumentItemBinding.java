/*
 * Binds one document_adapter row: a CardView root with a date text, an icon, a more image and a
 * title text. inflate creates the tree and passes it to bind, which finds the four children in the
 * order dateTime, icon, more, title and throws on the first missing one. Only views that passed
 * those checks reach the constructor from bind, and the final fields keep them for the binding's
 * life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of {@code R.layout.document_adapter}, written by hand in the shape of a generated one.
 */
public final class DocumentItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView title;

    /**
     * Public and unchecked, so an instance built here directly can hold whatever views the caller
     * passes; bind is the path that verifies they exist.
     */
    public DocumentItemBinding(@NonNull CardView root, @NonNull TextView dateTime, @NonNull ImageView icon, @NonNull ImageView more, @NonNull TextView title) {
        this.root = root;
        this.dateTime = dateTime;
        this.icon = icon;
        this.more = more;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and without attaching, so no parent-derived layout params are
     * given to the root.
     */
    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater resolve the root's layout params without attaching;
        // the following addView attaches it and requires parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.document_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks out with id set to that view's id; for example, a row without
        // R.id.more fails naming more, after dateTime and icon were found, and title is never
        // looked up.
        missingId: {
            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a CardView in the layout; another type makes this cast throw
            // ClassCastException.
            return new DocumentItemBinding((CardView) rootView, dateTime, icon, more, title);
        }
        // Reached only through a break, so the resource name always belongs to a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
