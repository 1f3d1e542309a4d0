package app.dialogs;

import android.widget.Button;
import android.widget.RatingBar;

import com.dalderex.gurru.recoverydata.R;

import app.databinding.RateDialogBinding;
import app.util.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialogBinding binding;
    public final InterstitialDialogController host;

    public RatingChangeListener(RateDialogBinding binding, InterstitialDialogController host) {
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        String text;
        Button button;
        RateDialogBinding $rateDialogBinding = this.binding;
        InterstitialDialogController host = this.host;
        Intrinsics.checkNotNullParameter($rateDialogBinding, "$rateDialogBinding");
        Intrinsics.checkNotNullParameter(host, "this$0");
        // The lower bound is strict, so a cleared bar (0) falls to the disabled branch.
        if (rating > 0.0f && rating < 3.0f) {
            button = (Button) $rateDialogBinding.rate;
            Intrinsics.checkNotNullExpressionValue(button, "rateDialogBinding.rate");
            ViewHelper.setButtonEnabled(button, true);
            ((Button) $rateDialogBinding.rate).setAlpha(1.0f);
            button = (Button) $rateDialogBinding.rate;
            text = host.context.getString(R.string.feedback);
        } else if (rating >= 3.0f) {
            Button button2 = (Button) $rateDialogBinding.rate;
            Intrinsics.checkNotNullExpressionValue(button2, "rateDialogBinding.rate");
            ViewHelper.setButtonEnabled(button2, true);
            ((Button) $rateDialogBinding.rate).setAlpha(1.0f);
            button = (Button) $rateDialogBinding.rate;
            text = host.context.getString(R.string.rate_us);
        } else {
            Button button3 = (Button) $rateDialogBinding.rate;
            Intrinsics.checkNotNullExpressionValue(button3, "rateDialogBinding.rate");
            ViewHelper.setButtonEnabled(button3, false);
            ((Button) $rateDialogBinding.rate).setAlpha(0.5f);
            button = (Button) $rateDialogBinding.rate;
            text = host.context.getString(R.string.rate_us);
        }
        button.setText(text);
    }
}
