/*
 * Gathers the delete_dialog views, a close icon, main and secondary message texts and an OK
 * button, under one object, so dialog code can set texts and click handlers through fields.
 * Creation runs inflate then bind; bind checks close, delete_msg, delete_msg_sub and ok in that
 * order and throws for the first one absent. The fields are final, so a binding always refers to
 * the views it was built with.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalderex.gurru.recoverydata.R;

/**
 * View binding of {@code R.layout.delete_dialog} (the delete-all and delete-one confirmations),
 * written by hand in the shape of a generated one.
 */
public final class DeleteDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView deleteMsg;

    @NonNull
    public final TextView deleteMsgSub;

    /**
     * The confirming button; bind looks it up last, so it is reported missing only when the other
     * three views exist.
     */
    @NonNull
    public final Button ok;

    public DeleteDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView close, @NonNull TextView deleteMsg,
            @NonNull TextView deleteMsgSub, @NonNull Button ok) {
        this.root = root;
        this.close = close;
        this.deleteMsg = deleteMsg;
        this.deleteMsgSub = deleteMsgSub;
        this.ok = ok;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params are not resolved
     * against a parent.
     */
    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater create layout params for the root while attaching is
        // deferred to addView below, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup first writes its id, so a break leaves id on the view that was not found and
        // the checks after it are skipped.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.delete_msg;
            TextView deleteMsg = ViewBindings.findChildViewById(rootView, id);
            if (deleteMsg == null) {
                break missingId;
            }

            id = R.id.delete_msg_sub;
            TextView deleteMsgSub = ViewBindings.findChildViewById(rootView, id);
            if (deleteMsgSub == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout in the layout, or this cast throws
            // ClassCastException.
            return new DeleteDialogBinding((ConstraintLayout) rootView, close, deleteMsg, deleteMsgSub, ok);
        }
        // For a layout lacking delete_msg_sub but holding close and delete_msg, the message ends
        // with that id's full resource name in the package:id/delete_msg_sub form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
