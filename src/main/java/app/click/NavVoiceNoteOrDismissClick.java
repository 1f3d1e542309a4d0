/*
 * Routes a click either to a navigation action or to closing a dialog, chosen by the action number
 * fixed at construction. The target's real type is checked only by the cast in the chosen branch.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 needs an ImageFragment and goes to voice notes. Any other action needs a Dialog, which is
 * dismissed.
 */
public final class NavVoiceNoteOrDismissClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavVoiceNoteOrDismissClick(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Only 0 navigates. Any other int, such as 1 or -1, falls through to default.
            case 0:
                ImageFragment imageFragment = (ImageFragment) this.target;
                NavHostFragment.findNavController(imageFragment).navigate(R.id.action_images_to_voiceNoteFragment, null, null);
                return;
            default:
                // A non-Dialog target here, such as an ImageFragment passed with action 1, throws
                // ClassCastException.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
