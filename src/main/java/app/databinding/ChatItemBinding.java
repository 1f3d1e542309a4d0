/*
 * Wraps the views of one home_adapter row, a root card with date, icon, message and title views,
 * so list code sets them through fields. inflate builds the tree and passes it to bind, which
 * checks four children in order and throws a NullPointerException for the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;

/** View binding of home_adapter: one row of the recovered-chat list. */
public final class ChatItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView dateTime;
    public final ImageView icon;
    public final TextView message;
    public final TextView title;

    public ChatItemBinding(CardView root, TextView dateTime, ImageView icon, TextView message, TextView title) {
        this.root = root;
        this.dateTime = dateTime;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attaching, so the root gets no layout params from a
     * parent.
     */
    public static ChatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build the root's layout params without attaching it;
        // the addView below attaches it and requires a non-null parent in that case.
        View view = inflater.inflate(R.layout.home_adapter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChatItemBinding bind(View rootView) {
        // The starting 0 is never reported: the first statement in the block overwrites it before
        // any break can happen.
        int id = 0;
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
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // All four children were found; the root must be a CardView or the cast throws
            // ClassCastException.
            return new ChatItemBinding((CardView) rootView, dateTime, icon, message, title);
        }
        // Only reached via break, so id holds the last id tried, which is the missing one; for
        // example, a row without R.id.message fails naming message, after dateTime and icon were
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
