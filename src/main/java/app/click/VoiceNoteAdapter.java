/*
 * Displays VoiceNote rows in a RecyclerView. The AsyncListDiffer owns the list: a list handed to
 * it is diffed off the main thread with VoiceNoteDiffCallback, and getItemCount and
 * onBindViewHolder both read its current list. Each bind fills a row's name and a date label, then
 * installs a fresh click listener that holds that row's note.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.databinding.VoiceNoteItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the recovered voice notes: name and date of each note. A tap on a row sends the
 * note's path to onItemClickListener through VoiceNoteClickListener.
 */
public final class VoiceNoteAdapter extends RecyclerView.Adapter<VoiceNoteAdapter.VoiceNoteViewHolder> {
    /**
     * Because it is built with this adapter, after each diff it sends the matching insert, remove,
     * move and change notifications itself, so the adapter never has to announce list changes.
     */
    public final AsyncListDiffer<VoiceNote> differ;

    /**
     * Null means taps on a voice note are ignored.
     */
    public Function1<? super String, Unit> onItemClickListener;

    public VoiceNoteAdapter() {
        this.differ = new AsyncListDiffer<>(this, new VoiceNoteDiffCallback());
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public VoiceNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return new VoiceNoteViewHolder(VoiceNoteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceNoteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VoiceNote voiceNote = this.differ.getCurrentList().get(position);
        VoiceNoteItemBinding binding = holder.binding;
        binding.name.setText(voiceNote.getName());
        // dateTime is read as epoch milliseconds. Both labels use the default locale and time
        // zone, so in an English locale a note from today at 9:05 PM shows as 09:05 PM, while one
        // from 3 Mar at the same time shows as 03 Mar, 09:05 PM.
        Date date = new Date(voiceNote.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        // Notes from today show only the time, older ones also the day.
        if (sdf.format(date).equals(sdf.format(Long.valueOf(System.currentTimeMillis())))) {
            sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("dd MMM, hh:mm aa", Locale.getDefault());
        }
        binding.dateTime.setText(sdf.format(date));
        // A new listener on each bind captures the note now at this position, so a recycled row
        // never reports the note it showed before.
        binding.root.setOnClickListener(new VoiceNoteClickListener(this, voiceNote, 0));
    }

    /**
     * Diff rules: rows match by id, and a row is redrawn when any other field changed.
     */
    public static final class VoiceNoteDiffCallback extends DiffUtil.ItemCallback<VoiceNote> {
        @Override
        public boolean areItemsTheSame(@NonNull VoiceNote oldItem, @NonNull VoiceNote newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull VoiceNote oldItem, @NonNull VoiceNote newItem) {
            // Content equality is whatever VoiceNote.equals decides, and the check is null-safe.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class VoiceNoteViewHolder extends RecyclerView.ViewHolder {
        public final VoiceNoteItemBinding binding;

        public VoiceNoteViewHolder(VoiceNoteItemBinding voiceNoteItemBinding) {
            super(voiceNoteItemBinding.root);
            this.binding = voiceNoteItemBinding;
        }
    }
}
