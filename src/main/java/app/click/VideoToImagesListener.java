/*
 * Click listener that, on each tap, navigates from the video fragment to the images destination
 * through the fragment's NavController, with no arguments or options.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class VideoToImagesListener implements View.OnClickListener {
    public final VideoFragment fragment;

    public VideoToImagesListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_videos_to_images, null, null);
    }
}
