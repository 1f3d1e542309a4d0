/*
 * Menu-item handler for the video screen that opens a delete-all dialog. It creates a new Dialog
 * on the fragment's activity and stores it in fragment.dialog. It then builds an
 * InterstitialDialogController and passes the dialog, the "Video" label and the VideoViewModel, in
 * the sixth slot, to showDeleteAllDialog.
 */
package app.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.dalderex.gurru.recoverydata.ui.fragments.VideoFragment;

import app.dialogs.InterstitialDialogController;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import app.ui.viewmodel.VideoViewModel;

public final class VideoMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final VideoFragment fragment;

    public VideoMenuItemListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // A fresh Dialog replaces any earlier one on each tap, so the checkNotNull below
            // always passes in this branch.
            fragment.dialog = new Dialog(activity);
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            InterstitialDialogController dialogController = new InterstitialDialogController(activity, layoutInflater);
            Dialog dialog = fragment.dialog;
            Intrinsics.checkNotNull(dialog);
            VideoViewModel videoViewModel = fragment.videoViewModel;
            // An unset videoViewModel throws UninitializedPropertyAccessException after the new
            // dialog has already been stored on the fragment.
            if (videoViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoViewModel");
                throw null;
            }
            dialogController.showDeleteAllDialog(dialog, "Video", null, null, null, videoViewModel, null, null, null, null);
        }
        // Returns true even when getActivity() gives null and nothing is shown, so the tap always counts as
        // handled.
        return true;
    }
}
