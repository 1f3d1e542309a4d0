package app.click2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;

import app.dialogs.InterstitialDialogController;

import l6.z5_2;

import app.ui.viewmodel.VideoData;

/**
 * Menu handler on VideoFragment that opens the delete-all dialog with the "Video" title.
 */
public final class VideoMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final VideoFragment fragment;

    public VideoMenuItemListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        VideoFragment videoFragment = this.fragment;
        int i = VideoFragment.TAG;
        z5_2.i(videoFragment, "this$0");
        androidx.fragment.app.s_2 activity = videoFragment.h();
        if (activity != null) {
            // A new Dialog replaces the fragment's previous one on every tap. It is stored on the
            // fragment before being handed on.
            videoFragment.dialog = new Dialog(activity);
            LayoutInflater layoutInflater = videoFragment.o();
            z5_2.h(layoutInflater, "layoutInflater");
            InterstitialDialogController interstitialAdController = new InterstitialDialogController(activity, layoutInflater);
            Dialog dialog = videoFragment.dialog;
            z5_2.f(dialog);
            VideoData videoData = videoFragment.videoViewModel;
            if (videoData == null) {
                z5_2.r("videoViewModel");
                throw null;
            }
            interstitialAdController.showDeleteAllDialog(dialog, "Video", null, null, null, videoData, null, null, null, null);
        }
        // Returns true even when h() gives null and nothing is shown, so the tap always counts as
        // handled.
        return true;
    }
}
