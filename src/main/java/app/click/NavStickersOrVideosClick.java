package app.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 needs an ImageFragment and goes to stickers. Any other kind needs a VoiceNoteFragment and
 * goes to videos.
 */
public final class NavStickersOrVideosClick implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    /**
     * Any Fragment is accepted here; its real type is only checked by the cast in onClick.
     */
    public NavStickersOrVideosClick(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageFragment imageFragment = (ImageFragment) this.fragment;
                int imageCompanionId = ImageFragment.COMPANION_ID;
                NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_stickers, null, null);
                return;
            default:
                VoiceNoteFragment voiceNoteFragment = (VoiceNoteFragment) this.fragment;
                int voiceNoteCompanionId = VoiceNoteFragment.COMPANION_ID;
                NavHostFragment.findNavController(voiceNoteFragment).navigate(R.id.action_voiceNoteFragment_to_videos, null, null);
                return;
        }
    }
}
