package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Document;
import com.dalderex.gurru.recoverydata.ui.fragments.StickerFragment;
import kotlin.jvm.internal.Intrinsics;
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
        // The casts depend on type. Type 0 needs a DocumentAdapter and a Document. Any other type
        // needs a TextView and a FragmentActivity. A mismatch throws ClassCastException on click.
        switch (this.type) {
            case 0:
                DocumentAdapter this$0 = (DocumentAdapter) this.owner;
                Document document = (Document) this.payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Function1<? super String, ?> callback = this$0.onItemClickListener;
                // A document click is ignored when no onItemClickListener is set.
                if (callback != null) {
                    callback.invoke(document.getPath());
                    return;
                }
                return;
            default:
                TextView textView = (TextView) this.owner;
                FragmentActivity mainActivity = (FragmentActivity) this.payload;
                int state = StickerFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(textView, "$stickers");
                Intrinsics.checkNotNullParameter(mainActivity, "$mainActivity");
                // Non-zero types only recolour the stickers label green. The activity is passed as
                // the third argument.
                ViewHelper.highlight(textView, R.color.green, mainActivity);
                return;
        }
    }
}
