package app.click;

import android.app.Dialog;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 needs an ImageFragment and goes to voice notes. Any other kind needs a Dialog, which is
 * dismissed.
 */
public final class NavVoiceNoteOrDismissClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavVoiceNoteOrDismissClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageFragment imageFragment = (ImageFragment) this.target;
                int imageCompanionId = ImageFragment.COMPANION_ID;
                NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_voiceNoteFragment, null, null);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
