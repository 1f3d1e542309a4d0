package app.click2;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;

import l6.z5_2;

/**
 * Holds the DocumentFragment it was built with and passes R.id.action_documents_to_audios for it
 * on each click.
 */
public final class DocumentToAudiosListener implements View.OnClickListener {
    public final DocumentFragment fragment;

    public DocumentToAudiosListener(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }

    @Override
    public final void onClick(View view) {
        DocumentFragment documentFragment = this.fragment;
        int i = DocumentFragment.TAG;
        z5_2.i(documentFragment, "this$0");
        b0.a_2.c(documentFragment).l(R.id.action_documents_to_audios, null, null);
    }
}
