package app.click2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import app.dialogs.InterstitialDialogController;

import l6.z5_2;

/**
 * Menu handler on VoiceNoteFragment for the delete-all dialog with the "Voice" title.
 */
public final class VoiceNoteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final VoiceNoteFragment fragment;

    public VoiceNoteMenuItemListener(VoiceNoteFragment voiceNoteFragment) {
        this.fragment = voiceNoteFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        VoiceNoteFragment voiceNoteFragment = this.fragment;
        int i = VoiceNoteFragment.TAG;
        z5_2.i(voiceNoteFragment, "this$0");
        androidx.fragment.app.s_2 activity = voiceNoteFragment.h();
        if (activity != null) {
            LayoutInflater layoutInflater = voiceNoteFragment.o();
            z5_2.h(layoutInflater, "layoutInflater");
            InterstitialDialogController interstitialAdController = new InterstitialDialogController(activity, layoutInflater);
            // Unlike the video handler, no new Dialog is made here. The fragment's existing dialog
            // field is reused as it stands.
            Dialog dialog = voiceNoteFragment.dialog;
            z5_2.f(dialog);
            interstitialAdController.showDeleteAllDialog(dialog, "Voice", null, null, null, null, null, null, null, voiceNoteFragment.getVoiceViewModel());
        }
        // True is returned even when h() gives null and nothing is shown.
        return true;
    }
}
