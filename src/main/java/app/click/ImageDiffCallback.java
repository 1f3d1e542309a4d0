/*
 * Matches Image items by id to detect moves and removals. It uses equals on the whole entity to
 * decide whether a row that stays must be rebound.
 */
package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Image;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDiffCallback extends DiffUtil.ItemCallback<Image> {
    @Override
    public boolean areItemsTheSame(Image oldItem, Image newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Image oldItem, Image newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
