/*
 * A click listener that serves three unrelated buttons, picked by kind: kind 0 dismisses a dialog,
 * kind 1 navigates from the images screen to documents, and any other kind navigates from the
 * voice note screen to images. The target must match the kind, since each branch casts it to a
 * fixed type.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

public final class DialogNavClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to Dialog, ImageFragment or VoiceNoteFragment according to kind, so a
     * mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    public DialogNavClickListener(Object target, @SuppressWarnings("SameParameterValue") int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 takes the voice note branch, so kind 2 and kind -1 both
        // navigate to images.
        switch (kind) {
            case 0:
                DialogNavClickListener.dismissDialog((Dialog) target, view);
                break;
            case 1:
                DialogNavClickListener.openDocumentsFromImages((ImageFragment) target, view);
                break;
            default:
                DialogNavClickListener.openImagesFromVoiceNotes((VoiceNoteFragment) target, view);
                break;
        }
    }


    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void openDocumentsFromImages(ImageFragment imageFragment, View v) {
        NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_documents, null, null);
    }

    private static void openImagesFromVoiceNotes(VoiceNoteFragment voiceNoteFragment, View v) {
        NavHostFragment.findNavController(voiceNoteFragment).navigate(R.id.action_voiceNoteFragment_to_images, null, null);
    }
}
