package app.click2;

import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VoiceNoteFragment;

/**
 * Tab handler for the voice label. It has the same call shape as the documents tab: the TextView
 * and the activity each passed twice, with R.color.green.
 */
public final class VoiceNoteTabClickListener implements View.OnClickListener {
    public final androidx.fragment.app.s_2 activity;
    public final TextView textView;

    public VoiceNoteTabClickListener(TextView textView, androidx.fragment.app.s_2 activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.textView;
        androidx.fragment.app.s_2 mainActivity = this.activity;
        int i = VoiceNoteFragment.TAG;
        androidx.recyclerview.widget.g_2.e(textView, "$voice", mainActivity, "$mainActivity", textView, R.color.green, mainActivity);
    }
}
