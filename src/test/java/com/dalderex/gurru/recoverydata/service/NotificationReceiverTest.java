/*
 * Drives NotificationReceiver directly with hand-built StatusBarNotification objects and reads the
 * resulting Chat rows back through the ChatDao of a T4Db created by T4Db.fresh. Each test builds
 * its notifications with posted and hands them to a service created by Robolectric. It then polls
 * the DAO until the expected state appears, rather than assuming the write has finished when
 * onNotificationPosted returns. Last, it asserts on the ordered list of conversations inside the
 * Chat. tearDown closes the database after every test.
 */
package com.dalderex.gurru.recoverydata.service;

import static com.dalderex.gurru.recoverydata.data.db.T4Db.bg;
import static com.dalderex.gurru.recoverydata.data.db.T4Db.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;

import app.dao.ChatDao;

import com.dalderex.gurru.recoverydata.data.db.T4Db;
import com.dalderex.gurru.recoverydata.data.db.entities.Chat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    @After
    public void tearDown() {
        // Closes the database the test opened with T4Db.fresh before the next test opens another.
        T4Db.close();
    }

    @Test
    public void twoMessagesOfOneConversationMakeOneChatAndTheDeletionNoticeIsFlagged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatDao chats = T4Db.fresh(app).getChatDao();
        // setupService creates the service and runs onCreate, so onNotificationPosted can be
        // called directly as the system would.
        NotificationReceiver receiver = Robolectric.setupService(NotificationReceiver.class);

        // The first message carries a 4x4 large icon. The second carries the receiver's deletion
        // notice text and no icon, posted 1000 ms later under the same title, so both should land
        // in the one Chat named Alice.
        receiver.onNotificationPosted(posted(app, "Alice", "hello", 1000L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        receiver.onNotificationPosted(posted(app, "Alice", NotificationReceiver.DELETED_NOTICE, 2000L, null));

        // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all, until the chat holds
        // both messages; a chat that never reaches two still fails at the asserts below.
        Chat chat = null;
        for (int i = 0; i < 100; i++) {
            chat = bg(() -> chats.getByName("Alice"));
            if (chat != null && chat.getAllChats().size() == 2) break;
            Thread.sleep(50);
        }
        assertNotNull(chat);
        // Exactly one Chat exists: the two notifications with the same title were merged, not
        // stored as separate chats.
        assertEquals(1, first(chats.getAllChats()).size());
        assertEquals(2, chat.getAllChats().size());
        assertEquals("hello", chat.getAllChats().get(0).getMessage());
        assertEquals(1000L, chat.getAllChats().get(0).getTime());
        assertFalse(chat.getAllChats().get(0).isDeleted());
        assertTrue("the deletion notice is flagged", chat.getAllChats().get(1).isDeleted());
        // The chat's summary fields follow the latest message: its text and its when of 2000, not
        // the first message's.
        assertEquals(NotificationReceiver.DELETED_NOTICE, chat.getLastMessage());
        assertEquals(2000L, chat.getDateTime());
        // The icon is still there although the second notification had none, so an icon-less later
        // post does not erase it.
        assertTrue("the large icon is kept", chat.getIcon().length > 0);
    }

    @Test
    public void aNotificationDeliveredAgainUnchangedIsSavedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatDao chats = T4Db.fresh(app).getChatDao();
        NotificationReceiver receiver = Robolectric.setupService(NotificationReceiver.class);

        // Bob's first notification, with when set to 3000.
        StatusBarNotification hi = posted(app, "Bob", "hi", 3000L, null);
        receiver.onNotificationPosted(hi);
        // re-posted later by WhatsApp: same key, text and Notification.when
        receiver.onNotificationPosted(new StatusBarNotification(hi.getPackageName(), hi.getOpPkg(), hi.getId(), hi.getTag(),
                hi.getUid(), 0, 0, hi.getNotification(), hi.getUser(), 9000L));
        // the same text at another time is a new message
        receiver.onNotificationPosted(posted(app, "Bob", "hi", 4000L, null));

        Chat chat = null;
        for (int i = 0; i < 100; i++) {
            chat = bg(() -> chats.getByName("Bob"));
            // Stops polling once the chat's date is 4000, the when of the last post.
            if (chat != null && chat.getDateTime() == 4000L) break;
            Thread.sleep(50);
        }
        assertNotNull(chat);
        // Two messages, 3000 and 4000. The re-post with the same key, text and when was dropped
        // even though its post time was 9000, while the same text with a new when was kept.
        assertEquals(2, chat.getAllChats().size());
        assertEquals(3000L, chat.getAllChats().get(0).getTime());
        assertEquals(4000L, chat.getAllChats().get(1).getTime());
    }

    /**
     * Builds a notification whose title becomes the chat name, whose text becomes the message and
     * whose when becomes the message time. The package and op package are
     * NotificationReceiver.WHATSAPP_PACKAGE, the id is 1 and the tag is null, so every
     * notification from this helper shares one key, and the post time equals when.
     */
    private static StatusBarNotification posted(Application app, String title, String text, long when, Bitmap icon) {
        Notification.Builder b = new Notification.Builder(app, "messages")
                .setContentTitle(title).setContentText(text).setWhen(when).setSmallIcon(android.R.drawable.ic_dialog_info);
        if (icon != null) b.setLargeIcon(icon);
        // The same uid supplies the UserHandle, keeping user and uid consistent in the
        // notification.
        int uid = Process.myUid();
        return new StatusBarNotification(NotificationReceiver.WHATSAPP_PACKAGE, NotificationReceiver.WHATSAPP_PACKAGE, 1, null,
                uid, 0, 0, b.build(), UserHandle.getUserHandleForUid(uid), when);
    }
}
