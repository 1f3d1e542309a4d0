/*
 * Menu-item handler for the voice-note screen that shows a delete-all dialog labelled "Voice". It
 * reuses fragment.dialog and passes the model from getVoiceViewModel in the last slot, with every
 * other model null.
 */
package app.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import app.dialogs.InterstitialDialogController;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class VoiceNoteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final VoiceNoteFragment fragment;

    public VoiceNoteMenuItemListener(VoiceNoteFragment voiceNoteFragment) {
        this.fragment = voiceNoteFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            InterstitialDialogController dialogController = new InterstitialDialogController(activity, layoutInflater);
            Dialog dialog = fragment.dialog;
            // fragment.dialog is not created here, so it must be set before the tap or
            // checkNotNull throws NullPointerException; getVoiceViewModel is called only after
            // that check.
            Intrinsics.checkNotNull(dialog);
            dialogController.showDeleteAllDialog(dialog, "Voice", null, null, null, null, null, null, null, fragment.getVoiceViewModel());
        }
        // True is returned even when getActivity() gives null and nothing is shown.
        return true;
    }
}
