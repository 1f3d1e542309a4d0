package app.click;

import android.app.Dialog;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.AudioFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 needs an AudioFragment and goes to stickers. Any other kind needs a Dialog, which is
 * dismissed. The target is an Object because the two branches hold unrelated types.
 */
public final class NavStickersOrDismissClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavStickersOrDismissClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                int audioCompanionId = AudioFragment.COMPANION_ID;
                NavHostFragment.findNavController(audioFragment).navigate(R.id.action_audios_to_stickers, null, null);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
