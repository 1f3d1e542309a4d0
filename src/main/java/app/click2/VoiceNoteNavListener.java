package app.click2;

import android.content.Context;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

import l6.z5_2;

/**
 * Selector 0 expects a VoiceNoteFragment. Any other value expects a Context that is a g.i_2, or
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
                int i = VoiceNoteFragment.TAG;
                z5_2.i(voiceNoteFragment, "this$0");
                b0.a_2.c(voiceNoteFragment).l(R.id.action_voiceNoteFragment_to_stickers, null, null);
                return;
            default:
                Context context = (Context) this.target;
                z5_2.i(context, "$context");
                ((g.i_2) context).finishAffinity();
                return;
        }
    }
}
