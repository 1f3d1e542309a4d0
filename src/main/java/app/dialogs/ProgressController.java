package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags, all in the "myPref" preferences (where the chosen language is kept too).
 */
public final class ProgressController {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /** True until the first-run language prompt has been answered. */
    public final String flagKey = "showLanguagePrompt";
    /** True until onboarding has been finished or skipped. */
    public final String onboardingKey = "showOnboarding";
    /** True once the auto-start prompt has been handled. */
    public final String preferenceKey = "autoStartHandled";

    public ProgressController(Context context) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** Records whether the auto-start prompt has been handled. */
    public void setFlag(boolean handled) {
        preferences.edit().putBoolean(preferenceKey, handled).apply();
    }
}
