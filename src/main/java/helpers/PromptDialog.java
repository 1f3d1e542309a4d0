package helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.dalderex.gurru.recoverydata.R;

import java.util.Arrays;

import app.click.AudioActionClickListener;
import app.dialogs.AppPreferences;

/**
 * The language prompt (first run, and "select language" in the drawer). Picking a language puts it
 * into the "myPref" editor under "Language"; OK saves it, clears the first-run prompt flag, closes
 * the dialog and calls the listener back (AudioActionClickListener, any type but 0).
 */
public final class PromptDialog {
    /** Stored names; each activity's attachBaseContext maps exactly these to a locale. */
    public static final String[] LANGUAGES = {
            "English", "Arabic", "Hebrew", "French", "German", "Afrikaans", "Persian", "Turkish",
            "Malay", "Hindi", "Greek", "Dutch", "CZech", "Thai", "Spanish", "Italian", "Japanese",
            "Russian", "Portuguese", "Indonesian", "Norwegian", "Vietnamese", "Chinese", "Korean"
    };

    public final Context context;
    public final AppPreferences appPreferences;
    public PromptListener listener;

    public PromptDialog(Context context, PromptListener listener) {
        this.context = context;
        this.listener = listener;
        this.appPreferences = new AppPreferences(context);
    }

    /** Fills {@code dialog} with the language list and shows it; only OK closes it. */
    public void show(Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.prompt_dialog, null, false);
        ListView languages = view.findViewById(R.id.languages);
        Button ok = view.findViewById(R.id.ok);
        languages.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, LANGUAGES));
        languages.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int current = Arrays.asList(LANGUAGES).indexOf(appPreferences.preferences.getString("Language", "English"));
        languages.setItemChecked(Math.max(current, 0), true);
        languages.setOnItemClickListener((parent, item, position, id) ->
                appPreferences.editor.putString("Language", LANGUAGES[position]));
        ok.setOnClickListener(new AudioActionClickListener(this, dialog, 1));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Told when the prompt has been confirmed. */
    public interface PromptListener {
        void onConfirm();
    }
}
