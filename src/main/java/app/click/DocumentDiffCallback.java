/*
 * Tells the differ how to match Document items across list updates. The same id means the same
 * row, and full equals decides whether that row must be rebound.
 */
package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentDiffCallback extends DiffUtil.ItemCallback<Document>
{
    @Override
    public final boolean areItemsTheSame(Document oldItem, Document newItem)
    {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Document oldItem, Document newItem)
    {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
