package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for stickers in the adapter's differ.
 */
public final class StickerDiffCallback extends DiffUtil.ItemCallback<Sticker> {
    @Override
    public boolean areItemsTheSame(Sticker sticker, Sticker sticker2) {
        Sticker sticker3 = sticker;
        Sticker sticker4 = sticker2;
        // Only the id decides row identity; other fields count as content changes.
        return sticker3.getId() == sticker4.getId();
    }

    @Override
    public boolean areContentsTheSame(Sticker sticker, Sticker sticker2) {
        Sticker sticker3 = sticker;
        Sticker sticker4 = sticker2;
        return Intrinsics.areEqual(sticker3, sticker4);
    }
}
