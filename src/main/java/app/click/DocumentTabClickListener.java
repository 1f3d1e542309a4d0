/*
 * Keeps one TextView and one activity from construction and passes both to ViewHelper.highlight on
 * each click, whichever view fired it.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import androidx.fragment.app.FragmentActivity;
import app.util.ViewHelper;

/**
 * Tab handler for the documents label: tints it with R.color.green through ViewHelper.highlight.
 */
public final class DocumentTabClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final TextView textView;

    public DocumentTabClickListener(TextView textView, FragmentActivity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view argument is never read, so the same stored label is tinted on every click.
        ViewHelper.highlight(textView, R.color.green, activity);
    }
}
