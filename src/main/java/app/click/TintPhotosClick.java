/*
 * Tints the held photos label with the green colour resource each time the attached view is
 * clicked, using the held activity for the highlight call.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalderex.gurru.recoverydata.R;
import app.util.ViewHelper;

public final class TintPhotosClick implements View.OnClickListener {
    public final TextView photosView;
    public final FragmentActivity activity;

    public TintPhotosClick(TextView textView, FragmentActivity fragmentActivity) {
        this.photosView = textView;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View v) {
        ViewHelper.highlight(photosView, R.color.green, activity);
    }
}
