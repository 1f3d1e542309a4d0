/*
 * Opens the delete-all dialog for the "Image" type from a menu item, passing the fragment's image
 * view model and null for the other models.
 */
package app.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.dalderex.gurru.recoverydata.ui.fragments.ImageFragment;

import app.dialogs.InterstitialDialogController;
import app.ui.viewmodel.ImageViewModel;

public final class ImageMenuClick implements MenuItem.OnMenuItemClickListener {
    public final ImageFragment fragment;

    public ImageMenuClick(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // A new Dialog is made on each click and stored on the fragment before it is handed to
            // the controller, replacing the previous one.
            fragment.dialog = new Dialog(activity);
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            InterstitialDialogController interstitialDialogController = new InterstitialDialogController(activity, layoutInflater);
            Dialog dialog = fragment.dialog;
            ImageViewModel imageViewModel = fragment.imageViewModel;
            interstitialDialogController.showDeleteAllDialog(dialog, "Image", null, null, imageViewModel, null, null, null, null, null);
        }
        // True is returned whether or not a dialog was shown.
        return true;
    }
}
