/*
 * Serves two uses, chosen by type. Type 0 reads owner as a VoiceNoteAdapter and payload as a
 * VoiceNote, then sends the note's path to the adapter's onItemClickListener. Any other type reads
 * owner as a file path and payload as an InterstitialDialogController. It then calls
 * FileShareHelper.shareFile with that path, the label "image" and the controller's context.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.VoiceNote;

import app.dialogs.FileShareHelper;
import app.dialogs.InterstitialDialogController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VoiceNoteClickListener implements View.OnClickListener
{
    public final int type;
    public final Object owner;
    public final Object payload;

    public VoiceNoteClickListener(Object owner, Object payload, int type)
    {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view)
    {
        // Nothing checks the casts at construction. If type does not match the argument classes,
        // the tap throws ClassCastException.
        switch (type)
        {
            case 0:
                VoiceNoteAdapter adapter = (VoiceNoteAdapter)owner;
                VoiceNote voiceNote = (VoiceNote)payload;
                Function1<? super String, Unit> valueCallback = adapter.onItemClickListener;
                if (valueCallback != null)
                {
                    valueCallback.invoke(voiceNote.getPath());
                }
                break;
            default:
                String path = (String)owner;
                InterstitialDialogController interstitialDialogController = (InterstitialDialogController)payload;
                FileShareHelper.shareFile(path, "image", interstitialDialogController.context);
                break;
        }
    }
}
