/*
 * Binds fragment_chat_detail: a FrameLayout root over a message RecyclerView, a ProgressBar and a
 * no_message text. bind finds the three children in the order list, progress, text; the first
 * missing one ends the call with a NullPointerException naming its id, so a returned binding
 * always holds all three. The private constructor is reached only through bind, and the final
 * fields never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;

/** View binding of fragment_chat_detail: the messages of one chat. */
public final class FragmentChatDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView messageList;
    public final ProgressBar progress;
    public final TextView noMessage;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private FragmentChatDetailBinding(FrameLayout root, RecyclerView messageList, ProgressBar progress, TextView noMessage) {
        this.root = root;
        this.messageList = messageList;
        this.progress = progress;
        this.noMessage = noMessage;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attaching, so no parent-derived layout params are applied
     * to the root.
     */
    public static FragmentChatDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create the root's layout params; the addView below attaches
        // it and requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentChatDetailBinding bind(View rootView) {
        // The 0 is replaced by the first assignment in the block, before any break can reach the
        // throw.
        int id = 0;
        // Breaking out leaves id on the missing view; for example, with message_list present but
        // progress absent, the exception names progress and no_message is never looked up.
        missingId: {
            id = R.id.message_list;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.no_message;
            TextView noMessage = ViewBindings.findChildViewById(rootView, id);
            if (noMessage == null) {
                break missingId;
            }
            // The cast requires a FrameLayout root; another type throws ClassCastException.
            return new FragmentChatDetailBinding((FrameLayout) rootView, messageList, progress, noMessage);
        }
        // Reached only by a break, so the resource name is that of a missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
