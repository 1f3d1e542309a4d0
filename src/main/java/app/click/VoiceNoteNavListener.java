package app.click;

import android.content.Context;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Selector 0 expects a VoiceNoteFragment. Any other value expects a Context that is an AppCompatActivity, or
 * the cast fails on click.
 */
public final class VoiceNoteNavListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public VoiceNoteNavListener(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                VoiceNoteFragment voiceNoteFragment = (VoiceNoteFragment) this.target;
                int i = VoiceNoteFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(voiceNoteFragment, "this$0");
                NavHostFragment.findNavController(voiceNoteFragment).navigate(R.id.action_voiceNoteFragment_to_stickers, null, null);
                return;
            default:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                ((AppCompatActivity) context).finishAffinity();
                return;
        }
    }
}
