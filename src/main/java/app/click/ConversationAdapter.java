/*
 * Shows a conversation's messages from a plain public list, not a differ, so code that replaces or
 * edits conversations must notify the adapter itself before the rows change. Rows are inflated
 * from R.layout.adapter_chat_detail, and dateTime and message are looked up by id; if either is
 * missing, creation throws. Each bind picks the message background by the message's deleted state,
 * then sets the text and a timestamp that shows only the time for today.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Conversation;

import app.databinding.ConversationItemBinding;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {
    /**
     * Starts empty, giving zero rows; getItemCount and onBindViewHolder index this list directly.
     */
    public List<Conversation> conversations = new ArrayList<>();

    public static final class ConversationViewHolder extends RecyclerView.ViewHolder {
        public final ConversationItemBinding binding;

        public ConversationViewHolder(ConversationItemBinding conversationItemBinding) {
            super(conversationItemBinding.root);
            this.binding = conversationItemBinding;
        }
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_detail, parent, false);
        // missingId is updated before each lookup so the exception names the first absent view;
        // with dateTime present but message absent, it names R.id.message.
        int missingId = R.id.dateTime;
        TextView dateTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.dateTime);
        if (dateTime != null) {
            missingId = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(inflate, R.id.message);
            if (message != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one or
                // creation throws ClassCastException.
                ConversationItemBinding it = new ConversationItemBinding((ConstraintLayout) inflate, dateTime, message);
                return new ConversationViewHolder(it);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Conversation conversation = this.conversations.get(position);
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        // Both branches set a background, so a recycled holder never keeps the deleted or normal
        // look of the row it showed before.
        if (conversation.isDeleted()) {
            holder.binding.message.setBackgroundResource(R.drawable.chat_deleted);
        } else {
            holder.binding.message.setBackgroundResource(R.drawable.home_chat);
        }
        holder.binding.message.setText(conversation.getMessage());
        TextView textView = holder.binding.dateTime;
        long time = conversation.getTime();
        String format;
        Date dt = new Date(time);
        // Example: a message at 14:05 today prints "02:05 PM", while one at 14:05 on 3 March of
        // another day prints "03 Mar, 02:05 PM", with month names in an English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // The same-day test includes the year, so only a message from today shows time only.
        if (sdf.format(dt).equals(sdf.format(Long.valueOf(System.currentTimeMillis())))) {
            sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd MMM, hh:mm aa", Locale.getDefault());
        }
        Intrinsics.checkNotNullExpressionValue(format = sdf.format(dt), "{\n            sdf = Simp\u2026 sdf.format(dt)\n        }");
        textView.setText(format);
    }

    @Override
    public int getItemCount() {
        // Reads the same list onBindViewHolder indexes, so any change to it must be followed by a
        // notify call before rows and count agree again.
        return this.conversations.size();
    }
}
