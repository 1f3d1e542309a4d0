/*
 * Binds fragment_home: a LinearLayout root with four buttons, a chat RecyclerView and a no_chat
 * text. bind looks the six children up in the order of the four buttons, then the list, then the
 * text, throwing for the first missing one, and only the private constructor, called from bind,
 * fills the fields. The ids chat_list and no_chat are the same ones FragmentChatBinding looks up,
 * so each binding finds the copies inside its own tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;

/** View binding of fragment_home: the home screen's buttons and the recovered-chat list. */
public final class FragmentHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button chatsButton;
    public final Button photosButton;
    public final Button shareButton;
    public final Button moreAppsButton;
    public final RecyclerView chatList;
    public final TextView noChat;

    /**
     * Private, so every instance comes from bind with all six children found.
     */
    private FragmentHomeBinding(LinearLayout root, Button chatsButton, Button photosButton, Button shareButton, Button moreAppsButton, RecyclerView chatList, TextView noChat) {
        this.root = root;
        this.chatsButton = chatsButton;
        this.photosButton = photosButton;
        this.shareButton = shareButton;
        this.moreAppsButton = moreAppsButton;
        this.chatList = chatList;
        this.noChat = noChat;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so the root's layout params are not
     * resolved against a parent.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params while the root stays detached; addView
        // below then attaches it and needs parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The initial 0 is overwritten at the block's first statement, so it can never appear in
        // the exception.
        int id = 0;
        // Each lookup sets id first, so a break reports the first missing view; for example, a
        // layout without share_button fails naming it after chats_button and photos_button were
        // found, and the list and text are not looked up.
        missingId: {
            id = R.id.chats_button;
            Button chatsButton = ViewBindings.findChildViewById(rootView, id);
            if (chatsButton == null) {
                break missingId;
            }
            id = R.id.photos_button;
            Button photosButton = ViewBindings.findChildViewById(rootView, id);
            if (photosButton == null) {
                break missingId;
            }
            id = R.id.share_button;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.more_apps_button;
            Button moreAppsButton = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsButton == null) {
                break missingId;
            }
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
            // All six were found; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new FragmentHomeBinding((LinearLayout) rootView, chatsButton, photosButton, shareButton, moreAppsButton, chatList, noChat);
        }
        // Reached only through a break, so id belongs to the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
