package app.click2;

import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;

/**
 * Tab handler for the documents label. It passes the same TextView twice and the activity twice to
 * g_2.e, along with R.color.green.
 */
public final class DocumentTabClickListener implements View.OnClickListener {
    public final androidx.fragment.app.s_2 activity;
    public final TextView textView;

    public DocumentTabClickListener(TextView textView, androidx.fragment.app.s_2 activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView documents = this.textView;
        androidx.fragment.app.s_2 mainActivity = this.activity;
        int i = DocumentFragment.TAG;
        androidx.recyclerview.widget.g_2.e(documents, "$documents", mainActivity, "$mainActivity", documents, R.color.green, mainActivity);
    }
}
