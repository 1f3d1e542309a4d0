/*
 * Shows audio records in a RecyclerView and keeps the list in an AsyncListDiffer, which diffs
 * updates off the main thread so only changed rows rebind. Each bind fills the name and a
 * day-dependent timestamp, then attaches three listeners. A row tap passes the Audio to a
 * callback, the path action passes its path and the id action passes its id. Each listener reads
 * the adapter's public callback when clicked, and a null callback makes that tap a no-op.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.databinding.AudioItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    public Function1<? super Audio, Unit> onItemClick;
    public Function1<? super String, Unit> onPathClick;
    public Function1<? super Integer, Unit> onIdClick;
    /**
     * getItemCount and onBindViewHolder both read differ.getCurrentList(), so the rows change only
     * when the differ publishes a new list.
     */
    public final AsyncListDiffer<Audio> differ;

    public AudioAdapter() {
        differ = new AsyncListDiffer<>(this, new AudioDiffCallback());
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final AudioItemBinding binding;

        public AudioViewHolder(AudioItemBinding audioItemBinding) {
            super(audioItemBinding.root);
            this.binding = audioItemBinding;
        }
    }

    public static final class AudioDiffCallback extends DiffUtil.ItemCallback<Audio> {
        @Override
        public boolean areItemsTheSame(Audio oldItem, Audio newItem) {
            // Rows are matched by id alone, so an edited record with the same id keeps its row;
            // areContentsTheSame then uses equals to decide whether that row rebinds.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Audio oldItem, Audio newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AudioItemBinding it = AudioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioViewHolder(it);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Audio audio = differ.getCurrentList().get(position);
        AudioItemBinding binding = holder.binding;
        binding.name.setText(audio.getName());
        TextView textView = binding.dateTime;
        long time = audio.getDateTime();
        String format;
        Date dt = new Date(time);
        // "dd MMM yyyy" serves only as a day key: the record time and now are both formatted with
        // it in the default time zone and compared as strings. For example, a record at 21:30
        // today prints "09:30 PM" in an English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // The year is compared too: 05 Mar of last year, viewed on 05 Mar, prints the day as well.
        if (sdf.format(dt).equals(sdf.format(Long.valueOf(System.currentTimeMillis())))) {
            sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd MMM, hh:mm aa", Locale.getDefault());
        }
        Intrinsics.checkNotNullExpressionValue(format = sdf.format(dt), "{\n            sdf = Simp\u2026 sdf.format(dt)\n        }");
        textView.setText(format);
        // New listener objects are created on every bind, so a recycled holder always reports the
        // Audio that now sits at its position.
        binding.root.setOnClickListener(new AudioActionClickListener(this, audio, 0));
        binding.pathAction.setOnClickListener(new AudioPathClickListener(this, audio));
        binding.idAction.setOnClickListener(new AudioIdClickListener(this, audio));
    }
}
