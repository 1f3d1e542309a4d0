/*
 * Sets the rate button of the rating dialog from the current star value: enabled with full opacity
 * and a label once stars are chosen, disabled and half transparent at zero. Labels come from the
 * host's context.
 */
package app.dialogs;

import android.widget.Button;
import android.widget.RatingBar;

import com.dalderex.gurru.recoverydata.R;

import app.databinding.RateDialogBinding;
import app.util.ViewHelper;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialogBinding binding;
    public final InterstitialDialogController host;

    public RatingChangeListener(RateDialogBinding binding, InterstitialDialogController host) {
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        String text;
        Button button;
        // A rating above 0 and below 3, such as 2.5, gives the feedback label; 3 or more gives the
        // rate label; 0 or less disables the button and keeps the rate label.
        if (rating > 0.0f && rating < 3.0f) {
            button = binding.rate;
            ViewHelper.setButtonEnabled(button, true);
            binding.rate.setAlpha(1.0f);
            text = host.context.getString(R.string.feedback);
        } else if (rating >= 3.0f) {
            button = binding.rate;
            ViewHelper.setButtonEnabled(button, true);
            binding.rate.setAlpha(1.0f);
            text = host.context.getString(R.string.rate_us);
        } else {
            button = binding.rate;
            ViewHelper.setButtonEnabled(button, false);
            binding.rate.setAlpha(0.5f);
            text = host.context.getString(R.string.rate_us);
        }
        // Every branch sets button to binding.rate, so the chosen label always lands on that
        // button.
        button.setText(text);
    }
}
