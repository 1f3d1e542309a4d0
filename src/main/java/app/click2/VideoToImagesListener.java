package app.click2;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;

import l6.z5_2;

/**
 * Holds the fragment it was built with and passes R.id.action_videos_to_images for it on every
 * click.
 */
public final class VideoToImagesListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public VideoToImagesListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoFragment videoFragment = this.fragment;
        int i = VideoFragment.TAG;
        z5_2.i(videoFragment, "this$0");
        b0.a_2.c(videoFragment).l(R.id.action_videos_to_images, null, null);
    }
}
