/*
 * Routes a tap to one of two actions picked by the int type fixed at construction. The untyped
 * owner and payload are cast only inside the chosen case, so a caller must pair each type with
 * matching objects or a ClassCastException is thrown at click time rather than when the listener
 * is built.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import helpers.PromptDialog;

/**
 * Shared click listener: type 0 reports a clicked audio item, any other type
 * confirms the prompt dialog.
 */
public final class AudioActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the audio-item branch; every other value falls through to the prompt branch.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    public AudioActionClickListener(Object owner, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AudioAdapter adapter = (AudioAdapter) this.owner;
                Audio audio = (Audio) this.payload;
                // The callback is read from the adapter at click time, not at bind time, so an
                // onItemClick assigned after binding is still used; when it is null the tap does
                // nothing.
                Function1<? super Audio, Unit> callback = adapter.onItemClick;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(audio, "audio");
                    callback.invoke(audio);
                    return;
                }
                return;
            default:
                PromptDialog promptDialog = (PromptDialog) this.owner;
                Dialog alertDialog = (Dialog) this.payload;
                // Both flags are reset to false before the dialog closes and the listener runs;
                // apply() queues the disk write, so onConfirm can run before that write finishes.
                promptDialog.appPreferences.editor.putBoolean(promptDialog.appPreferences.languagePromptKey, false).apply();
                promptDialog.appPreferences.preferences.edit().putBoolean(promptDialog.appPreferences.autoStartHandledKey, false).apply();
                alertDialog.dismiss();
                // A null listener still leaves both flags reset and the dialog dismissed.
                PromptDialog.PromptListener promptListener = promptDialog.listener;
                if (promptListener != null) {
                    promptListener.onConfirm();
                    return;
                }
                return;
        }
    }
}
