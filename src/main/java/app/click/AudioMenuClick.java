/*
 * Handles the audio screen's delete-all menu item by opening the delete-all dialog for the "Audio"
 * type, with the audio view model in its slot and null in every other model slot.
 */
package app.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;

import app.dialogs.InterstitialDialogController;

public final class AudioMenuClick implements MenuItem.OnMenuItemClickListener {
    public final AudioFragment fragment;

    public AudioMenuClick(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            InterstitialDialogController interstitialDialogController = new InterstitialDialogController(activity, layoutInflater);
            // Reuses the Dialog already held by the fragment; no new one is made here.
            Dialog dialog = fragment.dialog;
            interstitialDialogController.showDeleteAllDialog(dialog, "Audio", null, fragment.getAudioViewModel(), null, null, null, null, null, null);
        }
        // The click counts as handled even when the fragment has no activity and nothing is shown.
        return true;
    }
}
