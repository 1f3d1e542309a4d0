package app.click;

import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import androidx.fragment.app.FragmentActivity;
import app.util.ViewHelper;

/**
 * Tab handler for the voice label. It has the same call shape as the documents tab: the TextView
 * is tinted with R.color.green through ViewHelper.highlight.
 */
public final class VoiceNoteTabClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final TextView textView;

    public VoiceNoteTabClickListener(TextView textView, FragmentActivity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewHelper.highlight(textView, R.color.green, activity);
    }
}
