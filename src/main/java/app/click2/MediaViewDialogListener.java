package app.click2;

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
 * Selector 0 expects a DocumentFragment as target, and any other value expects a
 * MediaViewFragment. A mismatch throws ClassCastException on click.
 */
public final class MediaViewDialogListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public MediaViewDialogListener(Fragment fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InterstitialDialogController interstitialAdController;
        Dialog dialog;
        NavController anchorView;
        ImageViewModel imageViewModel;
        VideoViewModel videoData;
        String title;
        int i;
        switch (this.selector) {
            case 0:
                DocumentFragment documentFragment = (DocumentFragment) this.target;
                int i2 = DocumentFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(documentFragment, "this$0");
                NavHostFragment.findNavController(documentFragment).navigate(R.id.action_documents_to_gifFragment, null, null);
                return;
            default:
                // Only one of these is replaced below, so showDeleteDetailDialog gets an image
                // model or a video model, never both.
                ImageViewModel imageViewModel2 = null;
                VideoViewModel videoData2 = null;
                MediaViewFragment mediaViewFragment = (MediaViewFragment) this.target;
                int i3 = MediaViewFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(mediaViewFragment, "this$0");
                MaterialSheetFab<?> sheetFab = mediaViewFragment.fabSheetAnimator;
                if (sheetFab == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("materialSheetFab");
                    throw null;
                }
                // Runs before the type check, so it happens even when no dialog follows.
                sheetFab.hideSheet();
                // Media types other than "image" and "video", or an unset deleteDialog, end the
                // click with no dialog shown.
                if (Intrinsics.areEqual(mediaViewFragment.mediaType, "image")) {
                    Dialog dialog2 = mediaViewFragment.deleteDialog;
                    if (dialog2 == null) {
                        return;
                    }
                    Context context = mediaViewFragment.requireContext();
                    LayoutInflater layoutInflater = mediaViewFragment.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                    interstitialAdController = new InterstitialDialogController(context, layoutInflater);
                    dialog = dialog2;
                    i = mediaViewFragment.mediaId;
                    title = "Image";
                    // The image model comes from imageViewModel. When it is null the click ends in
                    // a NullPointerException from throw null.
                    imageViewModel = mediaViewFragment.imageViewModel;
                    if (imageViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewModel");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    anchorView = Navigation.findNavController(view);
                    videoData = videoData2;
                } else {
                    if (!Intrinsics.areEqual(mediaViewFragment.mediaType, "video")) {
                        return;
                    }
                    Dialog dialog3 = mediaViewFragment.deleteDialog;
                    if (dialog3 == null) {
                        return;
                    }
                    Context context2 = mediaViewFragment.requireContext();
                    LayoutInflater layoutInflater2 = mediaViewFragment.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater2, "layoutInflater");
                    interstitialAdController = new InterstitialDialogController(context2, layoutInflater2);
                    dialog = dialog3;
                    i = mediaViewFragment.mediaId;
                    title = "Video";
                    // The video model comes from videoViewModel, with the same
                    // NullPointerException when it is null.
                    videoData = mediaViewFragment.videoViewModel;
                    if (videoData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoViewModel");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    anchorView = Navigation.findNavController(view);
                    imageViewModel = imageViewModel2;
                }
                interstitialAdController.showDeleteDetailDialog(dialog, title, i, imageViewModel, videoData, null, null, null, anchorView);
                return;
        }
    }
}
