package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Gives onMoreClickListener both the tapped view and its document. A null listener makes the click a
 * no-op, and the listener is read at click time.
 */
public final class DocumentClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final Document document;

    public DocumentClickListener(DocumentAdapter documentAdapter, Document document) {
        this.adapter = documentAdapter;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        Function2<? super View, ? super Document, ?> function2 = adapter.onMoreClickListener;
        if (function2 != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            Intrinsics.checkNotNullExpressionValue(document, "document");
            function2.invoke(view, document);
        }
    }
}
