/*
 * Gathers every view of the fragment_media_view layout: a photo view, a video view with a media
 * controller, image buttons named play, back and forward, a seek bar with current_position and
 * total_length texts, a floating button with a sheet of delete, repost and share items over a dim
 * overlay, ad containers, and a nested binding for the included shimmer_layout. inflate creates
 * the tree and bind checks twenty-one children in a fixed order; all of them are required, so a
 * missing one ends binding with a NullPointerException naming it. The fields are public and final,
 * so a binding keeps the same views for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.ui.videoplayer.UniversalMediaController;
import com.dalderex.gurru.recoverydata.ui.videoplayer.UniversalVideoView;
import com.dalderex.gurru.recoverydata.utils.Fab;
import com.facebook.ads.NativeAdLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.gordonwong.materialsheetfab.DimOverlayFrameLayout;

/** View binding of layout fragment_media_view (the media viewer). */
public final class FragmentMediaViewBinding implements ViewBinding {
    /**
     * The inflated layout root, also returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout adContainer;
    public final FrameLayout adViewContainer;
    public final ConstraintLayout audioContainer;
    public final ImageView back;
    public final TextView currentPosition;
    /**
     * A project-specific floating button type; bind requires it under R.id.fab.
     */
    public final Fab fab;
    public final CardView fabSheet;
    public final TextView fabSheetItemDelete;
    public final TextView fabSheetItemRepost;
    public final TextView fabSheetItemShare;
    public final ImageView forward;
    public final UniversalMediaController mediaController;
    public final NativeAdLayout nativeBannerAdContainer;
    public final DimOverlayFrameLayout overlay;
    public final PhotoView photoView;
    public final ImageView play;
    public final SeekBar seekBar;
    /**
     * A nested binding rather than a view: bind builds it from the view found under
     * R.id.shimmer_layout.
     */
    public final ShimmerLayoutBinding shimmerLayout;
    public final TextView totalLength;
    public final FrameLayout videoContainer;
    public final UniversalVideoView videoView;

    /**
     * Public and unchecked, so an instance built here directly can hold any views the caller
     * passes, including nulls; only bind verifies that each one exists.
     */
    public FragmentMediaViewBinding(ConstraintLayout rootView, ConstraintLayout adContainer,
            FrameLayout adViewContainer, ConstraintLayout audioContainer, ImageView back,
            TextView currentPosition, Fab fab, CardView fabSheet, TextView fabSheetItemDelete,
            TextView fabSheetItemRepost, TextView fabSheetItemShare, ImageView forward,
            UniversalMediaController mediaController, NativeAdLayout nativeBannerAdContainer,
            DimOverlayFrameLayout overlay, PhotoView photoView, ImageView play, SeekBar seekBar,
            ShimmerLayoutBinding shimmerLayout, TextView totalLength, FrameLayout videoContainer,
            UniversalVideoView videoView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adViewContainer = adViewContainer;
        this.audioContainer = audioContainer;
        this.back = back;
        this.currentPosition = currentPosition;
        this.fab = fab;
        this.fabSheet = fabSheet;
        this.fabSheetItemDelete = fabSheetItemDelete;
        this.fabSheetItemRepost = fabSheetItemRepost;
        this.fabSheetItemShare = fabSheetItemShare;
        this.forward = forward;
        this.mediaController = mediaController;
        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.overlay = overlay;
        this.photoView = photoView;
        this.play = play;
        this.seekBar = seekBar;
        this.shimmerLayout = shimmerLayout;
        this.totalLength = totalLength;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so no parent-derived layout params reach the
     * root.
     */
    public static FragmentMediaViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMediaViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to produce the root's layout params; the addView below
        // attaches it and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_media_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMediaViewBinding bind(View rootView) {
        int id;
        // Every lookup below assigns id first, so breaking out leaves id on the first missing
        // view; for example, a layout with no fab_sheet but all earlier views fails naming
        // fab_sheet, and no later id is checked.
        missingId:
        {
            id = R.id.ad_container;
            ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) break missingId;
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) break missingId;
            id = R.id.audio_container;
            ConstraintLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioContainer == null) break missingId;
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.current_position;
            TextView currentPosition = ViewBindings.findChildViewById(rootView, id);
            if (currentPosition == null) break missingId;
            id = R.id.fab;
            Fab fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) break missingId;
            id = R.id.fab_sheet;
            CardView fabSheet = ViewBindings.findChildViewById(rootView, id);
            if (fabSheet == null) break missingId;
            id = R.id.fab_sheet_item_delete;
            TextView fabSheetItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (fabSheetItemDelete == null) break missingId;
            id = R.id.fab_sheet_item_repost;
            TextView fabSheetItemRepost = ViewBindings.findChildViewById(rootView, id);
            if (fabSheetItemRepost == null) break missingId;
            id = R.id.fab_sheet_item_share;
            TextView fabSheetItemShare = ViewBindings.findChildViewById(rootView, id);
            if (fabSheetItemShare == null) break missingId;
            id = R.id.forward;
            ImageView forward = ViewBindings.findChildViewById(rootView, id);
            if (forward == null) break missingId;
            // The controller and the video view are looked up separately; bind does not connect
            // one to the other.
            id = R.id.media_controller;
            UniversalMediaController mediaController = ViewBindings.findChildViewById(rootView, id);
            if (mediaController == null) break missingId;
            // The ad areas must exist in the layout like every other child, since bind has no
            // optional lookups.
            id = R.id.native_banner_ad_container;
            NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeBannerAdContainer == null) break missingId;
            id = R.id.overlay;
            DimOverlayFrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) break missingId;
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) break missingId;
            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) break missingId;
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missingId;
            id = R.id.shimmer_layout;
            // Found as a plain View because its inner views belong to the included layout and are
            // resolved by the nested binding.
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) break missingId;
            // This runs before total_length, video_container and videoView are looked up, so
            // anything ShimmerLayoutBinding.bind throws stops this method before those checks.
            ShimmerLayoutBinding shimmerLayoutBinding = ShimmerLayoutBinding.bind(shimmerLayout);
            id = R.id.total_length;
            TextView totalLength = ViewBindings.findChildViewById(rootView, id);
            if (totalLength == null) break missingId;
            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) break missingId;
            id = R.id.videoView;
            UniversalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;
            // The root must be a ConstraintLayout or the cast throws ClassCastException; the
            // arguments must follow the constructor's parameter order, because several share a
            // type (three sheet item TextViews, two FrameLayouts) and a swap would still compile.
            return new FragmentMediaViewBinding((ConstraintLayout) rootView, adContainer, adViewContainer,
                    audioContainer, back, currentPosition, fab, fabSheet, fabSheetItemDelete,
                    fabSheetItemRepost, fabSheetItemShare, forward, mediaController,
                    nativeBannerAdContainer, overlay, photoView, play, seekBar, shimmerLayoutBinding,
                    totalLength, videoContainer, videoView);
        }
        // Reached only through a break, so id is that of a missing view; a failure inside the
        // nested shimmer binding does not pass through this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
