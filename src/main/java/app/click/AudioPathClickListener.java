/*
 * Sends the bound Audio's path to the adapter's onPathClick when the path action is tapped; the
 * callback is read on each click, and a null one ignores the tap.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AudioPathClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final Audio audio;

    public AudioPathClickListener(AudioAdapter audioAdapter, Audio audio) {
        this.adapter = audioAdapter;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super String, Unit> callback = adapter.onPathClick;
        if (callback != null) {
            callback.invoke(audio.getPath());
        }
    }
}
