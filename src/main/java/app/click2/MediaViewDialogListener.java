package app.click2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.fragments.DocumentFragment;
import com.dalderex.gurru.recoverydata.ui.fragments.MediaViewFragment;

import app.dialogs.InterstitialDialogController;

import l6.z5_2;

import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.VideoData;

/**
 * Selector 0 expects a DocumentFragment as target, and any other value expects a
 * MediaViewFragment. A mismatch throws ClassCastException on click.
 */
public final class MediaViewDialogListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public MediaViewDialogListener(androidx.fragment.app.n_2 fragment, int i) {
        this.selector = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InterstitialDialogController interstitialAdController;
        Dialog dialog;
        h1.h_2 anchorView;
        ImageViewModel imageViewModel;
        VideoData videoData;
        String title;
        int i;
        switch (this.selector) {
            case 0:
                DocumentFragment documentFragment = (DocumentFragment) this.target;
                int i2 = DocumentFragment.TAG;
                z5_2.i(documentFragment, "this$0");
                b0.a_2.c(documentFragment).l(R.id.action_documents_to_gifFragment, null, null);
                return;
            default:
                // Only one of these is replaced below, so showDeleteDetailDialog gets an image
                // model or a video model, never both.
                ImageViewModel imageViewModel2 = null;
                VideoData videoData2 = null;
                MediaViewFragment mediaViewFragment = (MediaViewFragment) this.target;
                int i3 = MediaViewFragment.DEFAULT_STATE;
                z5_2.i(mediaViewFragment, "this$0");
                aa.a_2 sheetFab = mediaViewFragment.fabSheetAnimator;
                if (sheetFab == null) {
                    z5_2.r("materialSheetFab");
                    throw null;
                }
                // Runs before the type check, so it happens even when no dialog follows.
                sheetFab.a();
                // Media types other than "image" and "video", or an unset deleteDialog, end the
                // click with no dialog shown.
                if (z5_2.c(mediaViewFragment.mediaType, "image")) {
                    Dialog dialog2 = mediaViewFragment.deleteDialog;
                    if (dialog2 == null) {
                        return;
                    }
                    Context context = mediaViewFragment.X();
                    LayoutInflater layoutInflater = mediaViewFragment.o();
                    z5_2.h(layoutInflater, "layoutInflater");
                    interstitialAdController = new InterstitialDialogController(context, layoutInflater);
                    dialog = dialog2;
                    i = mediaViewFragment.mediaId;
                    title = "Image";
                    // The image model comes from mediaListener. When it is null the click ends in
                    // a NullPointerException from throw null.
                    imageViewModel = mediaViewFragment.mediaListener;
                    if (imageViewModel == null) {
                        z5_2.r("imageViewModel");
                        throw null;
                    }
                    z5_2.h(view, "it");
                    anchorView = h1.z.a(view);
                    videoData = videoData2;
                } else {
                    if (!z5_2.c(mediaViewFragment.mediaType, "video")) {
                        return;
                    }
                    Dialog dialog3 = mediaViewFragment.deleteDialog;
                    if (dialog3 == null) {
                        return;
                    }
                    Context context2 = mediaViewFragment.X();
                    LayoutInflater layoutInflater2 = mediaViewFragment.o();
                    z5_2.h(layoutInflater2, "layoutInflater");
                    interstitialAdController = new InterstitialDialogController(context2, layoutInflater2);
                    dialog = dialog3;
                    i = mediaViewFragment.mediaId;
                    title = "Video";
                    // The video model comes from mediaController, with the same
                    // NullPointerException when it is null.
                    videoData = mediaViewFragment.mediaController;
                    if (videoData == null) {
                        z5_2.r("videoViewModel");
                        throw null;
                    }
                    z5_2.h(view, "it");
                    anchorView = h1.z.a(view);
                    imageViewModel = imageViewModel2;
                }
                interstitialAdController.showDeleteDetailDialog(dialog, title, i, imageViewModel, videoData, null, null, null, anchorView);
                return;
        }
    }
}
