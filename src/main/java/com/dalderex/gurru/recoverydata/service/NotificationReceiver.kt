package com.dalderex.gurru.recoverydata.service

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.dalderex.gurru.recoverydata.data.db.WhatsAppRecoveryDb
import com.dalderex.gurru.recoverydata.data.db.entities.Chat
import com.dalderex.gurru.recoverydata.data.db.entities.Conversation
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Saves WhatsApp message notifications as chats: one chat per conversation title, each message
 * appended with its time, once. A message WhatsApp replaced by its deletion notice is stored flagged
 * as deleted.
 */
class NotificationReceiver : NotificationListenerService() {
    /** One thread, so messages of one conversation are read and written back in order. */
    private val saver: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (sbn.packageName != WHATSAPP_PACKAGE) return
        val notification = sbn.notification
        // A group summary ("3 new messages") is not a message of its own.
        if (notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: return
        val message = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return
        val icon = largeIconBytes(notification)
        // The message's own time; a notification that sets none is dated by its post.
        val time = notification.`when`.takeIf { it != 0L } ?: sbn.postTime
        saver.execute { saveMessage(title, message, time, icon) }
    }

    override fun onDestroy() {
        saver.shutdown()
        super.onDestroy()
    }

    private fun saveMessage(title: String, message: String, time: Long, icon: ByteArray) {
        val chatDao = WhatsAppRecoveryDb.getInstance(this).getChatDao()
        val conversation = Conversation(message, time, message == DELETED_NOTICE)
        val chat = chatDao.getByName(title)
        if (chat == null) {
            chatDao.insert(Chat(title, arrayListOf(conversation), time, message, icon, 0))
        } else {
            // A notification delivered again unchanged holds a message already saved.
            if (conversation in chat.allChats) return
            chat.allChats.add(conversation)
            if (time >= chat.dateTime) {
                chat.dateTime = time
                chat.lastMessage = message
            }
            if (icon.isNotEmpty()) chat.icon = icon
            chatDao.insert(chat)
        }
    }

    /** The sender's picture as PNG bytes; empty when the notification has none. */
    private fun largeIconBytes(notification: Notification): ByteArray {
        val drawable: Drawable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notification.getLargeIcon()?.loadDrawable(this)
        } else {
            @Suppress("DEPRECATION")
            notification.largeIcon?.let { BitmapDrawable(resources, it) }
        }
        if (drawable == null) return ByteArray(0)
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1),
                drawable.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            ).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    companion object {
        const val WHATSAPP_PACKAGE = "com.whatsapp"

        /** The text WhatsApp puts in place of a message its sender deleted. */
        const val DELETED_NOTICE = "This message was deleted"
    }
}
