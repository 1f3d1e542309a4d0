package com.dalderex.gurru.recoverydata.ui.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;

import com.dalderex.gurru.recoverydata.R;

/**
 * Playback controls laid over the video: a play/pause button and a seek bar. The seek bar runs from 0
 * to 1000, a fraction of the video's duration. UniversalVideoView hands itself over through
 * setMediaPlayer.
 */
public class UniversalMediaController extends FrameLayout {
    private static final int SEEK_MAX = 1000;

    private MediaController.MediaPlayerControl player;
    private final ImageView playButton;
    private final SeekBar seekBar;

    // Moves the seek bar along with the playback once a second while the video plays
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int duration = player != null ? player.getDuration() : 0;
            if (duration > 0) {
                seekBar.setProgress((int) ((long) SEEK_MAX * player.getCurrentPosition() / duration));
            }
            if (player != null && player.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setImageResource(R.drawable.ic_play_circle_24);
        seekBar = new SeekBar(context);
        seekBar.setMax(SEEK_MAX);
        bar.addView(playButton);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        playButton.setOnClickListener(v -> togglePlayback());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the updater's own setProgress calls come with fromUser false.
                if (player != null && fromUser) {
                    player.seekTo((int) ((long) player.getDuration() * progress / SEEK_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updatePlayButton();
            }
        });
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        updatePlayButton();
    }

    public void togglePlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePlayButton();
    }

    // Shows "pause" while the video plays and "play" otherwise, and restarts the seek bar updates.
    public void updatePlayButton() {
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? R.drawable.ic_pause_circle_24 : R.drawable.ic_play_circle_24);
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }
}
