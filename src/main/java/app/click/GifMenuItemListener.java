/*
 * Menu-item handler for the GIF screen that opens a delete-all dialog. It builds an
 * InterstitialDialogController from the fragment's activity and inflater, then calls
 * showDeleteAllDialog with the fragment's existing dialog, the "Gif" label and the GifViewModel,
 * leaving every other slot null.
 */
package app.click;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;

import app.dialogs.InterstitialDialogController;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import app.ui.viewmodel.GifViewModel;

public final class GifMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final GifFragment fragment;

    public GifMenuItemListener(GifFragment gifFragment) {
        this.fragment = gifFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            InterstitialDialogController dialogController = new InterstitialDialogController(activity, layoutInflater);
            Dialog dialog = fragment.dialog;
            // Unlike the video handler, this reuses fragment.dialog rather than creating one, so
            // it throws NullPointerException if the fragment has not set it.
            Intrinsics.checkNotNull(dialog);
            GifViewModel gifViewModel = fragment.gifViewModel;
            if (gifViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gifViewModel");
                throw null;
            }
            dialogController.showDeleteAllDialog(dialog, "Gif", null, null, null, null, null, null, gifViewModel, null);
        }
        // Returns true even when getActivity() gives null and no dialog is shown.
        return true;
    }
}
