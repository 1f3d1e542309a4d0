/*
 * Binds the fragment_chat screen: a FrameLayout root holding a RecyclerView for chats and a
 * no_chat text. inflate creates the tree and bind requires both children, throwing for the first
 * one missing, and only bind calls the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;

/** View binding of fragment_chat: the chats screen. */
public final class FragmentChatBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView chatList;
    public final TextView noChat;

    /**
     * Private, so every instance comes from bind and holds two views that were found.
     */
    private FragmentChatBinding(FrameLayout root, RecyclerView chatList, TextView noChat) {
        this.root = root;
        this.chatList = chatList;
        this.noChat = noChat;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout params are not
     * resolved against a parent.
     */
    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to addView below, which needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentChatBinding bind(View rootView) {
        // Overwritten by the first assignment in the block before any break, so 0 is never
        // reported.
        int id = 0;
        missingId: {
            id = R.id.chat_list;
            RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
            if (chatList == null) {
                break missingId;
            }
            id = R.id.no_chat;
            TextView noChat = ViewBindings.findChildViewById(rootView, id);
            if (noChat == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new FragmentChatBinding((FrameLayout) rootView, chatList, noChat);
        }
        // id here is the missing view's id; if both are absent, chat_list is named because it is
        // checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
