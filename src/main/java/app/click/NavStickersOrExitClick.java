package app.click;

import android.content.Context;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Action 0 expects a VoiceNoteFragment and goes to stickers. Any other value expects a Context
 * that is an AppCompatActivity, whose task is then finished; otherwise the cast fails on click.
 */
public final class NavStickersOrExitClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavStickersOrExitClick(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VoiceNoteFragment voiceNoteFragment = (VoiceNoteFragment) this.target;
                NavHostFragment.findNavController(voiceNoteFragment).navigate(R.id.action_voiceNoteFragment_to_stickers, null, null);
                return;
            default:
                Context context = (Context) this.target;
                ((AppCompatActivity) context).finishAffinity();
                return;
        }
    }
}
