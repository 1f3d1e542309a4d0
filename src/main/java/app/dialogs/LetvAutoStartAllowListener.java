package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;

import app.autostart.AutoStartPrompt;

import java.util.List;

/**
 * The "Allow" button of the auto-start prompt on Letv devices. A press records the prompt as
 * handled, even when no activity is launched afterwards.
 */
public final class LetvAutoStartAllowListener implements DialogInterface.OnClickListener {
    public final AutoStartPrompt prompt;
    public final List list;
    public final Intent intent;

    public LetvAutoStartAllowListener(AutoStartPrompt prompt, List list, Intent intent) {
        this.prompt = prompt;
        this.list = list;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        prompt.state.setAutoStartHandled(true);
        // The intent is started only when the list has entries. An empty list still leaves the
        // flag set above.
        if (!list.isEmpty()) {
            prompt.context.startActivity(intent);
        }
    }
}
