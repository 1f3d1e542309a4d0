package app.ui.handlers;

import com.dalderex.gurru.recoverydata.ui.activities.SplashActivity;

import app.dialogs.AppPreferences;
import helpers.PromptDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SplashPrefRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashPrefRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        AppPreferences appPreferences = activity.pref;
        // pref must be set before this runs. Otherwise the run ends in an uninitialized-property exception.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        // The flag defaults to true, so the startup dialog shows whenever the key is absent. Once
        // the key is false, the runnable goes straight to the user agreement.
        if (appPreferences.preferences.getBoolean(appPreferences.languagePromptKey, true)) {
            PromptDialog languagePrompt = new PromptDialog(activity, activity);
            languagePrompt.show(activity.loadingDialog);
            // The activity is set as the prompt's listener right after show is called.
            languagePrompt.listener = activity;
            return;
        }
        activity.showUserAgreement();
    }
}
