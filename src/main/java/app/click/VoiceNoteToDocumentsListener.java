/*
 * Click listener that, on each tap, navigates from the voice-note fragment to the documents
 * destination through the fragment's NavController, with no arguments, options or extras.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class VoiceNoteToDocumentsListener implements View.OnClickListener {
    public final VoiceNoteFragment fragment;

    public VoiceNoteToDocumentsListener(VoiceNoteFragment voiceNoteFragment) {
        this.fragment = voiceNoteFragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_voiceNoteFragment_to_documents, null, null);
    }
}
