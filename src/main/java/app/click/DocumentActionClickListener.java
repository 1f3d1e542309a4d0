/*
 * Dispatches a click by the int type given at construction. Type 0 treats owner and payload as a
 * DocumentAdapter and a Document, and any other type treats them as a TextView and a
 * FragmentActivity. They are cast only when clicked, so mismatched arguments throw
 * ClassCastException at that moment.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import kotlin.jvm.functions.Function1;
import app.util.ViewHelper;

/**
 * Shared click listener: type 0 reports a clicked document's path, any other
 * type colours the stickers label.
 */
public final class DocumentActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public DocumentActionClickListener(Object owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DocumentAdapter adapter = (DocumentAdapter) this.owner;
                Document document = (Document) this.payload;
                // Read at click time, so a listener set after the row was bound still receives the
                // path.
                Function1<? super String, ?> callback = adapter.onItemClickListener;
                // A document click is ignored when no onItemClickListener is set.
                if (callback != null) {
                    callback.invoke(document.getPath());
                    return;
                }
                return;
            default:
                TextView textView = (TextView) this.owner;
                FragmentActivity mainActivity = (FragmentActivity) this.payload;
                // Passes the label, the R.color.green resource id and the activity to
                // ViewHelper.highlight; nothing else happens on this branch.
                ViewHelper.highlight(textView, R.color.green, mainActivity);
                return;
        }
    }
}
