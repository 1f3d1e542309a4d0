package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Gif;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for GIFs in the adapter's differ.
 */
public final class GifDiffCallback extends DiffUtil.ItemCallback<Gif> {
    @Override
    public boolean areItemsTheSame(Gif oldItem, Gif newItem) {
        // Rows match by id alone; content changes then rebind the same row.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Gif oldItem, Gif newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
