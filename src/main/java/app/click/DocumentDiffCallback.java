package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for documents when a new list is submitted to the adapter's differ.
 */
public final class DocumentDiffCallback extends DiffUtil.ItemCallback<Document>
{
    @Override
    public final boolean areItemsTheSame(Document document, Document document2)
    {
        Document document3 = document;
        Document document4 = document2;
        // Same id means the same row, so an edited document is updated in place rather than
        // removed and re-inserted.
        return document3.getId() == document4.getId();
    }

    @Override
    public final boolean areContentsTheSame(Document document, Document document2)
    {
        Document document3 = document;
        Document document4 = document2;
        return Intrinsics.areEqual(document3, document4);
    }
}
