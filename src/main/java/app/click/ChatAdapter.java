/*
 * Lists chats in a RecyclerView from an AsyncListDiffer, which matches rows by id and rebinds them
 * when equals reports a change. Rows are inflated from R.layout.home_adapter, and their four child
 * views are looked up by id into a ChatItemBinding; if one is absent, creation throws. Each bind
 * decodes the chat's icon bytes into a bitmap and sets the name, the last message and a timestamp
 * that shows only the time for today. It then attaches a ChatClickListener, which hands the chat
 * to onChatClick.
 */
package app.click;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.databinding.ChatItemBinding;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Null by default; ChatClickListener checks it at each click, so a tap before it is set is
     * ignored.
     */
    public Function1<? super Chat, Unit> onChatClick;
    public final AsyncListDiffer<Chat> differ;

    public ChatAdapter() {
        differ = new AsyncListDiffer<>(this, new ChatDiffCallback());
    }

    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        public final ChatItemBinding binding;

        public ChatViewHolder(ChatItemBinding chatItemBinding) {
            super(chatItemBinding.root);
            this.binding = chatItemBinding;
        }
    }

    public static final class ChatDiffCallback extends DiffUtil.ItemCallback<Chat> {
        @Override
        public boolean areItemsTheSame(Chat oldItem, Chat newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Chat oldItem, Chat newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter, parent, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // the first absent view. For example, if dateTime and icon are found but message is not,
        // the exception names R.id.message.
        int missingId = R.id.dateTime;
        TextView dateTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.dateTime);
        if (dateTime != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
            if (icon != null) {
                missingId = R.id.message;
                TextView message = (TextView) ViewBindings.findChildViewById(inflate, R.id.message);
                if (message != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                    if (title != null) {
                        // The root is cast to CardView, so the layout's root must be a CardView or
                        // creation throws ClassCastException.
                        ChatItemBinding it = new ChatItemBinding((CardView) inflate, dateTime, icon, message, title);
                        return new ChatViewHolder(it);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies
        // exactly which view the layout lacks.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Chat chat = differ.getCurrentList().get(position);
        // The bytes are decoded again on every bind. decodeByteArray returns null for bytes it
        // cannot decode, which leaves the ImageView empty, and a null icon array throws when its
        // length is read.
        Bitmap bitmap = BitmapFactory.decodeByteArray(chat.getIcon(), 0, chat.getIcon().length);
        ChatItemBinding binding = holder.binding;
        binding.icon.setImageBitmap(bitmap);
        binding.title.setText(chat.getName());
        binding.message.setText(chat.getLastMessage());
        TextView textView = binding.dateTime;
        long time = chat.getDateTime();
        String format;
        Date dt = new Date(time);
        // Both the chat time and now are formatted in the default time zone before the strings are
        // compared. A chat at 23:50 yesterday and one at 00:10 today therefore get different day
        // keys.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // Only today's chats show time only. Other days show "dd MMM, hh:mm aa" in the default locale.
        if (sdf.format(dt).equals(sdf.format(Long.valueOf(System.currentTimeMillis())))) {
            sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd MMM, hh:mm aa", Locale.getDefault());
        }
        Intrinsics.checkNotNullExpressionValue(format = sdf.format(dt), "{\n            sdf = Simp\u2026 sdf.format(dt)\n        }");
        textView.setText(format);
        // A fresh listener is created on each bind, so a recycled holder reports the chat now at
        // its position.
        binding.root.setOnClickListener(new ChatClickListener(this, chat));
    }
}
