package app.click2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;

import com.dalderex.gurru.recoverydata.ui.fragments.GifFragment;

import app.dialogs.InterstitialDialogController;

import l6.z5_2;

import app.ui.viewmodel.GifData;

/**
 * Menu handler on GifFragment for the delete-all dialog with the "Gif" title.
 */
public final class GifMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final GifFragment fragment;

    public GifMenuItemListener(GifFragment gifFragment) {
        this.fragment = gifFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GifFragment gifFragment = this.fragment;
        int i = GifFragment.TAG;
        z5_2.i(gifFragment, "this$0");
        androidx.fragment.app.s_2 activity = gifFragment.h();
        if (activity != null) {
            LayoutInflater layoutInflater = gifFragment.o();
            z5_2.h(layoutInflater, "layoutInflater");
            InterstitialDialogController interstitialAdController = new InterstitialDialogController(activity, layoutInflater);
            Dialog dialog = gifFragment.dialog;
            z5_2.f(dialog);
            // The GIF model fills the ninth argument, and all other model slots stay null. A null
            // model ends the tap in a NullPointerException.
            GifData gifData = gifFragment.gifViewModel;
            if (gifData == null) {
                z5_2.r("gifViewModel");
                throw null;
            }
            interstitialAdController.showDeleteAllDialog(dialog, "Gif", null, null, null, null, null, null, gifData, null);
        }
        // Returns true even when h() gives null and no dialog is shown.
        return true;
    }
}
