/*
 * Matches Video items by id across list updates. It uses equals on the whole entity to decide
 * whether a matched row must be rebound.
 */
package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Video;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDiffCallback extends DiffUtil.ItemCallback<Video> {
    @Override
    public boolean areItemsTheSame(Video oldItem, Video newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Video oldItem, Video newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
