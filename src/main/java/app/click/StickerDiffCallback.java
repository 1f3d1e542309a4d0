/*
 * Lets the differ match Sticker items by id and then compare them with equals. A row with the same
 * id but changed fields is rebound in place.
 */
package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerDiffCallback extends DiffUtil.ItemCallback<Sticker> {
    @Override
    public boolean areItemsTheSame(Sticker oldItem, Sticker newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Sticker oldItem, Sticker newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
