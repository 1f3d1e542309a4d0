/*
 * Sends the bound Audio's id to the adapter's onIdClick when the id action is tapped; the callback
 * is read on each click, and a null one ignores the tap.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AudioIdClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final Audio audio;

    public AudioIdClickListener(AudioAdapter audioAdapter, Audio audio) {
        this.adapter = audioAdapter;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super Integer, Unit> callback = adapter.onIdClick;
        if (callback != null) {
            callback.invoke(audio.getId());
        }
    }
}
