/*
 * One shared, stateless OnPreparedListener that starts a prepared MediaPlayer and sets it to loop,
 * so playback repeats until stopped.
 */
package app.dialogs;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    public static final LoopingPlayerListener INSTANCE = new LoopingPlayerListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }
}
