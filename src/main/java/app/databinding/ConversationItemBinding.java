/*
 * Binds one adapter_chat_detail message view: a ConstraintLayout root with a date text and a
 * message text. inflate creates the tree and passes it to bind, which checks dateTime then message
 * and throws for the first missing one; otherwise the final fields are set once and stay fixed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;

/** View binding of adapter_chat_detail: one message of the chat-detail list. */
public final class ConversationItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView dateTime;
    public final TextView message;

    public ConversationItemBinding(ConstraintLayout root, TextView dateTime, TextView message) {
        this.root = root;
        this.dateTime = dateTime;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so no parent-based layout params reach the
     * root.
     */
    public static ConversationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens through addView below,
        // which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.adapter_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConversationItemBinding bind(View rootView) {
        // The 0 is overwritten by the first assignment inside the block before any break, so it
        // never appears in the exception.
        int id = 0;
        missingId: {
            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout root in the layout; any other type throws
            // ClassCastException.
            return new ConversationItemBinding((ConstraintLayout) rootView, dateTime, message);
        }
        // Reached only by a break, so id names the missing view; if both are absent, dateTime is
        // reported because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
