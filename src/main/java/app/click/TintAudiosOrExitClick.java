package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalderex.gurru.recoverydata.R;

import app.dialogs.InterstitialDialogController;
import app.util.ViewHelper;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Action 0: target is a TextView and other a FragmentActivity; the label is tinted green. Any other
 * action: target is a Dialog and other an InterstitialDialogController; the app exits.
 */
public final class TintAudiosOrExitClick implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object other;

    public TintAudiosOrExitClick(Object target, Object other, int action) {
        this.action = action;
        this.target = target;
        this.other = other;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TextView textView = (TextView) this.target;
                FragmentActivity mainActivity = (FragmentActivity) this.other;
                ViewHelper.highlight(textView, R.color.green, mainActivity);
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                InterstitialDialogController interstitialDialogController = (InterstitialDialogController) this.other;
                // The dialog is dismissed before finishAffinity, so it is not left showing on a
                // finishing activity. Its context must be an AppCompatActivity.
                dialog.dismiss();
                ((AppCompatActivity) interstitialDialogController.context).finishAffinity();
                return;
        }
    }
}
