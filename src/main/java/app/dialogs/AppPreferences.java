package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags, all in the "myPref" preferences (where the chosen language is kept too).
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /** True until the first-run language prompt has been answered. */
    public final String languagePromptKey = "showLanguagePrompt";
    /** True until onboarding has been finished or skipped. */
    public final String onboardingKey = "showOnboarding";
    /** True once the auto-start prompt has been handled. */
    public final String autoStartHandledKey = "autoStartHandled";

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** Records whether the auto-start prompt has been handled. */
    public void setAutoStartHandled(boolean handled) {
        preferences.edit().putBoolean(autoStartHandledKey, handled).apply();
    }
}
