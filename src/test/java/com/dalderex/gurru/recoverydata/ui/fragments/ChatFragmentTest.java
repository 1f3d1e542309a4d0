/*
 * Drives the chat screens through MainActivity under Robolectric. Each test starts the activity
 * with chats seeded by the MainScreen helpers, opens the chat list from the drawer and checks what
 * the rows and the detail screen show. The first test follows a tap on a list row into
 * ChatDetailFragment. The second uses the toolbar menu's delete-all action and its confirm dialog.
 * The looper is idled after each tap so that fragment transactions and dialogs are in place before
 * the asserts read the views.
 */
package com.dalderex.gurru.recoverydata.ui.fragments;

import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.chat;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.currentFragment;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.idle;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.laidOut;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.shownDialogWith;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.start;
import static com.dalderex.gurru.recoverydata.ui.activities.MainScreen.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chats reached from the drawer: the list, one chat's messages, and delete all. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * One chat is seeded. Its list row previews the deleted-message text, and its detail screen
     * holds two messages: a kept one first and a deleted one second.
     */
    @Test
    public void savedChatShowsInListAndDetailWithDeletedMessageStyledApart() throws Exception {
        MainActivity activity = start(chat("Alice")).get();
        tapDrawerItem(activity, R.id.chat);
        // Rows are read from the laid-out list, since RecyclerView creates its child views only in
        // a layout pass.
        RecyclerView chats = laidOut(activity.findViewById(R.id.chat_list));
        assertEquals(1, chats.getAdapter().getItemCount());
        View row = chats.getChildAt(0);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("This message was deleted", ((TextView) row.findViewById(R.id.message)).getText().toString());

        // The row click only queues the navigation, so idle must run before the current fragment
        // is checked.
        row.performClick();
        idle();

        assertTrue(currentFragment(activity) instanceof ChatDetailFragment);
        RecyclerView messages = laidOut(activity.findViewById(R.id.message_list));
        assertEquals(2, messages.getChildCount());
        TextView kept = messages.getChildAt(0).findViewById(R.id.message);
        TextView deleted = messages.getChildAt(1).findViewById(R.id.message);
        assertEquals("hello", kept.getText().toString());
        assertEquals("This message was deleted", deleted.getText().toString());
        // getCreatedFromResId names the drawable resource each background came from. The kept and
        // deleted bubbles are therefore told apart by resource, not by pixels.
        assertEquals(R.drawable.home_chat, shadowOf(kept.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.chat_deleted, shadowOf(deleted.getBackground()).getCreatedFromResId());
        // Once messages are shown, both the empty-state text and the spinner must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void deleteAllChatsEmptiesTheList() throws Exception {
        MainActivity activity = start(chat("Alice"), chat("Bob")).get();
        tapDrawerItem(activity, R.id.chat);
        // Two seeded chats give two rows before the delete, so the later zero shows that every row
        // went, not just one.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.chat_list)).getAdapter().getItemCount());

        // the toolbar's menu, filled from ChatFragment's options menu
        assertTrue(activity.binding.toolbar.getMenu().performIdentifierAction(R.id.delete_all_chats, 0));
        // Idling lets the menu action show its dialog. shownDialogWith then finds that dialog by
        // the ok button it contains.
        idle();
        Dialog dialog = shownDialogWith(R.id.ok);
        assertNotNull(dialog);
        dialog.findViewById(R.id.ok).performClick();
        idle();

        // The single ok click must both close the dialog and clear every chat. The emptied list
        // then swaps in the no-chat text.
        assertFalse(dialog.isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.chat_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_chat).getVisibility());
    }
}
