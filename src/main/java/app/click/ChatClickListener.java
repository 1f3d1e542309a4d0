package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Chat;

import core.NoValue;
import functions.SingleArgFunction;
import runtime.Checks;

/**
 * Sends the bound chat to onChatClick. The callback is read at click time, and a null callback
 * ignores the click.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final Chat chat;

    public ChatClickListener(ChatAdapter chatAdapter, Chat chat) {
        this.adapter = chatAdapter;
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter this$0 = this.adapter;
        Chat chat = this.chat;
        Checks.checkNotNullParameter(this$0, "this$0");
        SingleArgFunction<? super Chat, NoValue> callback = this$0.onChatClick;
        if (callback != null) {
            Checks.checkNotNullExpressionValue(chat, "chat");
            callback.invoke(chat);
        }
    }
}
