/*
 * Routes a click through the NavController of whichever fragment it holds, and the action code
 * sets the branch once at construction.
 */
package app.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 needs an ImageFragment and goes to stickers. Any other action needs a VoiceNoteFragment and
 * goes to videos.
 */
public final class NavStickersOrVideosClick implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast per branch, so the fragment's type must match the action or the
     * click throws ClassCastException.
     */
    public final Object fragment;

    public NavStickersOrVideosClick(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageFragment imageFragment = (ImageFragment) this.fragment;
                // Navigation arguments and options are both null, so the destination's defaults
                // apply.
                NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_stickers, null, null);
                return;
            // Covers every code but 0.
            default:
                VoiceNoteFragment voiceNoteFragment = (VoiceNoteFragment) this.fragment;
                NavHostFragment.findNavController(voiceNoteFragment).navigate(R.id.action_voiceNoteFragment_to_videos, null, null);
                return;
        }
    }
}
