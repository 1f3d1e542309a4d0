/*
 * Hands the bound Chat to the adapter's onChatClick when its row is tapped. The callback is
 * fetched at click time, so one set after binding is still used, and a null callback ignores the
 * tap.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final Chat chat;

    public ChatClickListener(ChatAdapter chatAdapter, Chat chat) {
        this.adapter = chatAdapter;
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super Chat, Unit> callback = adapter.onChatClick;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(chat, "chat");
            callback.invoke(chat);
        }
    }
}
