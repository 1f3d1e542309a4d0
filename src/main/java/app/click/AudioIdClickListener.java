package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Audio;

import core.NoValue;
import functions.SingleArgFunction;
import runtime.Checks;

/**
 * Sends the bound item's id to onIdClick. The callback is read at click time, and a null callback
 * makes the click a no-op.
 */
public final class AudioIdClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final Audio audio;

    public AudioIdClickListener(AudioAdapter audioAdapter, Audio audio) {
        this.adapter = audioAdapter;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        AudioAdapter this$0 = this.adapter;
        Audio audio = this.audio;
        Checks.checkNotNullParameter(this$0, "this$0");
        SingleArgFunction<? super Integer, NoValue> callback = this$0.onIdClick;
        if (callback != null) {
            callback.invoke(audio.getId());
        }
    }
}
