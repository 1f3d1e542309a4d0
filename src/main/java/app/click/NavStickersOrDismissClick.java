package app.click;

import android.app.Dialog;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Action 0 needs an AudioFragment and goes to stickers. Any other action needs a Dialog, which is
 * dismissed. The target is an Object because the two branches hold unrelated types.
 */
public final class NavStickersOrDismissClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavStickersOrDismissClick(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_stickers, null, null);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
