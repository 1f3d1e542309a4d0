package com.dalderex.gurru.recoverydata.ui.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The viewer's video surface. It plays the video itself and keeps its UniversalMediaController's
 * play/pause button and seek bar in step with the playback.
 */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController mediaController;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The controller drives this view; the end of the video resets its button to "play".
    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
        setOnCompletionListener(mediaPlayer -> controller.updatePlayButton());
    }

    @Override
    public void start() {
        super.start();
        if (mediaController != null) {
            mediaController.updatePlayButton();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mediaController != null) {
            mediaController.updatePlayButton();
        }
    }
}
