package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;

import app.databinding.RateDialogBinding;

/**
 * The rate dialog's button: with 3 stars or more it opens this app's store page, below 3 it opens
 * a feedback mail. The dialog is closed either way.
 */
public final class RateConfirmClick implements View.OnClickListener {
    public final Dialog dialog;
    public final RateDialogBinding binding;
    public final InterstitialDialogController host;

    public RateConfirmClick(Dialog dialog, RateDialogBinding binding, InterstitialDialogController host) {
        this.dialog = dialog;
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Context context = host.context;
        float rating = binding.rating.getRating();
        dialog.dismiss();
        if (rating >= 3.0f) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app installed, fall back to the web listing
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + context.getString(R.string.feedback));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("Exception", "no mail app for feedback");
            }
        }
    }
}
