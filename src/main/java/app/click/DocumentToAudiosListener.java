/*
 * Click listener that, on each tap, navigates from the documents fragment to the audios
 * destination through the fragment's NavController, with no arguments, options or extras.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class DocumentToAudiosListener implements View.OnClickListener {
    public final DocumentFragment fragment;

    public DocumentToAudiosListener(DocumentFragment documentFragment) {
        this.fragment = documentFragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_documents_to_audios, null, null);
    }
}
