package helpers;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives an activity's base context the language the user chose, so its resources load in that
 * language.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** Returns a context for {@code context} whose configuration uses {@code language} (e.g. "hi"). */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
