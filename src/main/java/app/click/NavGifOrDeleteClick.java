/*
 * Handles a click for one of two screens, chosen by the action given to the constructor. The
 * delete path first closes the floating action sheet. Only for "image" or "video" media does it
 * gather the fragment's delete dialog, media ID, a title and the matching view model. These go,
 * with the clicked view's NavController, to InterstitialDialogController.showDeleteDetailDialog.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.gordonwong.materialsheetfab.MaterialSheetFab;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.MediaViewFragment;

import app.dialogs.InterstitialDialogController;

import kotlin.jvm.internal.Intrinsics;

import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.VideoViewModel;

/**
 * Action 0 expects a DocumentFragment as target and goes to GIFs, and any other value expects a
 * MediaViewFragment and opens its delete dialog. A mismatch throws ClassCastException on click.
 */
public final class NavGifOrDeleteClick implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavGifOrDeleteClick(Fragment fragment, int action) {
        this.action = action;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Locals filled by the image or the video branch and used by the single
        // showDeleteDetailDialog call at the end; any path that doesn't fill them returns first.
        InterstitialDialogController dialogController;
        Dialog dialog;
        NavController navController;
        ImageViewModel imageViewModel;
        VideoViewModel videoViewModel;
        String title;
        int mediaId;
        switch (this.action) {
            case 0:
                DocumentFragment documentFragment = (DocumentFragment) this.target;
                NavHostFragment.findNavController(documentFragment).navigate(R.id.action_documents_to_gifFragment, null, null);
                return;
            default:
                MediaViewFragment mediaViewFragment = (MediaViewFragment) this.target;
                MaterialSheetFab<?> sheetFab = mediaViewFragment.fabSheetAnimator;
                // A null fabSheetAnimator throws UninitializedPropertyAccessException; throw null
                // follows only because that call always throws.
                if (sheetFab == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("materialSheetFab");
                    throw null;
                }
                sheetFab.hideSheet();
                // Intrinsics.areEqual is null-safe, so a null or unknown mediaType fails both the
                // image and the video test, and the click ends with only the sheet hidden.
                if (Intrinsics.areEqual(mediaViewFragment.mediaType, "image")) {
                    Dialog deleteDialog = mediaViewFragment.deleteDialog;
                    // A missing delete dialog ends the click quietly; no dialog is created here.
                    if (deleteDialog == null) {
                        return;
                    }
                    Context context = mediaViewFragment.requireContext();
                    LayoutInflater layoutInflater = mediaViewFragment.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                    dialogController = new InterstitialDialogController(context, layoutInflater);
                    dialog = deleteDialog;
                    // mediaId and the title reach showDeleteDetailDialog as its third and second
                    // arguments.
                    mediaId = mediaViewFragment.mediaId;
                    title = "Image";
                    // The image model comes from imageViewModel. When it is null the click ends in
                    // a NullPointerException from throw null.
                    imageViewModel = mediaViewFragment.imageViewModel;
                    if (imageViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewModel");
                        throw null;
                    }
                    // The NavController is looked up from the clicked view, not the fragment, so
                    // the view must sit inside a NavHost's hierarchy or findNavController throws
                    // IllegalStateException.
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    navController = Navigation.findNavController(view);
                    // showDeleteDetailDialog gets an image model or a video model, never both.
                    videoViewModel = null;
                } else {
                    if (!Intrinsics.areEqual(mediaViewFragment.mediaType, "video")) {
                        return;
                    }
                    // Same delete-dialog guard as the image branch; a null dialog returns after
                    // the sheet is closed.
                    Dialog deleteDialog = mediaViewFragment.deleteDialog;
                    if (deleteDialog == null) {
                        return;
                    }
                    Context context = mediaViewFragment.requireContext();
                    LayoutInflater layoutInflater = mediaViewFragment.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                    dialogController = new InterstitialDialogController(context, layoutInflater);
                    dialog = deleteDialog;
                    mediaId = mediaViewFragment.mediaId;
                    title = "Video";
                    // The video model comes from videoViewModel, with the same
                    // NullPointerException when it is null.
                    videoViewModel = mediaViewFragment.videoViewModel;
                    if (videoViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoViewModel");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    navController = Navigation.findNavController(view);
                    imageViewModel = null;
                }
                // Slots four and five carry the image and video models, one of them null. The
                // three null slots before the NavController are filled by neither branch.
                dialogController.showDeleteDetailDialog(dialog, title, mediaId, imageViewModel, videoViewModel, null, null, null, navController);
                return;
        }
    }
}
