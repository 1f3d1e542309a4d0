/*
 * Click listener that ends onboarding at once by calling the activity's skipOnboarding, whatever
 * page the pager is on. The clicked view is passed along but not used.
 */
package app.ui.handlers;

import android.view.View;

import com.dalderex.gurru.recoverydata.ui.activities.OnBoardingsActivity;

public final class OnboardingSkipClickListener implements View.OnClickListener {
    public final OnBoardingsActivity activity;

    public OnboardingSkipClickListener(OnBoardingsActivity onBoardingsActivity) {
        this.activity = onBoardingsActivity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingSkipClickListener.skip(activity, view);
    }

    private static void skip(OnBoardingsActivity onBoardingsActivity, View v) {
        onBoardingsActivity.skipOnboarding();
    }

}
