/*
 * Serves four unrelated click actions through one listener, chosen by the action code given at
 * construction and cast from a single Object target. Three branches navigate or dismiss, and the
 * share branch builds a plain-text send intent.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.HomeFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 needs an AudioFragment and goes to voice notes. Action 1 needs a HomeFragment and shares
 * the app. Action 2 needs a VideoFragment and goes to stickers. Any other action needs a Dialog, which
 * is dismissed.
 */
public final class NavVoiceNoteOrShareClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Takes Object rather than Fragment because the default branch expects a Dialog.
     */
    public NavVoiceNoteOrShareClick(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_voiceNoteFragment, null, null);
                return;
            case 1:
                // The cast still requires a HomeFragment even though the variable is typed as
                // Fragment.
                Fragment homeFragment = (HomeFragment) this.target;
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The subject is the app name, resolved from resources through the fragment.
                intent.putExtra(Intent.EXTRA_SUBJECT, homeFragment.getString(R.string.app_name));
                // The body is a fixed invitation text that ends with the app's store link.
                intent.putExtra(Intent.EXTRA_TEXT, "Did you know that you can recover the deleted chat and media with this app.\nTry it now! \n\nhttps://play.google.com/store/apps/details?id=com.dalderex.gurru.recoverydata");
                intent.setType("text/plain");
                // The intent is started directly, not wrapped in a chooser.
                homeFragment.startActivity(intent);
                return;
            case 2:
                VideoFragment videoFragment = (VideoFragment) this.target;
                NavHostFragment.findNavController(videoFragment).navigate(R.id.action_videos_to_stickers, null, null);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                // Only the dialog is closed; no navigation follows.
                dialog.dismiss();
                return;
        }
    }
}
