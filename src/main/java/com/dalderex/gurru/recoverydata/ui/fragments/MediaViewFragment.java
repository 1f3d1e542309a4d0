/*
 * Shows one recovered image, video or audio item, passed in the arguments as Gson JSON, with
 * share, repost and delete actions on a floating action sheet. onCreateView binds the layout's
 * views. onViewCreated loads a banner ad chosen by the AdConfig flags, then reads whichever media
 * argument is present, fills mediaType, mediaId and mediaFile, and shows the matching view. Audio
 * plays through a MediaPlayer built by playAudio, which also drives a once-a-second seek bar and
 * time label. The player is released in onStop and rebuilt in onResume, and the activity's
 * media-view flag follows the same two callbacks.
 */
package com.dalderex.gurru.recoverydata.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import dagger.android.support.AndroidSupportInjection;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.gordonwong.materialsheetfab.DimOverlayFrameLayout;
import com.gordonwong.materialsheetfab.MaterialSheetFab;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Audio;
import com.dalderex.gurru.recoverydata.data.db.entities.Image;
import com.dalderex.gurru.recoverydata.data.db.entities.Video;
import com.dalderex.gurru.recoverydata.ui.activities.MainActivity;
import com.dalderex.gurru.recoverydata.ui.videoplayer.UniversalMediaController;
import com.dalderex.gurru.recoverydata.ui.videoplayer.UniversalVideoView;
import com.dalderex.gurru.recoverydata.utils.Fab;

import config.AdConfig;

import ads.AdaptiveBannerHelper;
import ads.NativeAdLoader;

import facebookads.FacebookBannerAdListener;
import facebookads.FacebookNativeAd;
import facebookads.NativeBannerAdListener;

import app.util.ViewHelper;
import app.click.NavStickersOrRepostClick;
import app.click.NavGifOrDeleteClick;
import app.dialogs.FileShareHelper;

import java.io.File;
import java.io.IOException;

import app.databinding.FragmentMediaViewBinding;
import app.databinding.ShimmerLayoutBinding;

import app.ui.viewmodel.VideoViewModel;
import app.ui.viewmodel.ImageViewModel;

import xyz.peridy.shimmerlayout.ShimmerLayout;

/**
 * Holds the state shared by the lifecycle callbacks and the click handlers; the handler objects
 * are given the fragment itself, so these fields are public.
 */
public final class MediaViewFragment extends Fragment {
    /**
     * Set in onCreateView and set to null in onDestroyView, so it is only valid between those two
     * calls; the click lambdas and the progress runnable all read it.
     */
    public FragmentMediaViewBinding binding;

    /**
     * One of "image", "video" or "audio", set from whichever argument key is found; it stays null
     * when none is present, and onResume and the share handler compare it against these strings.
     */
    public String mediaType;
    public int mediaId;


    /**
     * Points at the item's stored path; for audio, onResume reopens this file when the player has
     * to be rebuilt.
     */
    public File mediaFile;

    /**
     * Only used for audio; it is null before playAudio, after onStop and after a failed prepare.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Created against the activity in onViewCreated; it is dismissed in onDestroyView and
     * cancelled in onDestroy if still showing.
     */
    public Dialog deleteDialog;
    /**
     * Only set for images: these bytes are decoded for display and are also the source of the copy
     * written when sharing.
     */
    public byte [] iconBytes;
    public ImageViewModel imageViewModel;
    public VideoViewModel videoViewModel;
    public Fab fab;
    public View fabSheet;
    public View overlayView;
    /**
     * Animates the sheet out of the fab over the dim overlay; the share handler closes the sheet
     * through it before sharing.
     */
    public MaterialSheetFab<Fab> fabSheetAnimator;
    // Runs the once-a-second progress updates of the audio player.
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created whenever the fragment has an activity, whatever ad mode is active, which lets
     * onDestroyView destroy it without checking the mode.
     */
    public AdView adView;
    public FacebookNativeAd adHelper;

    public static final int DEFAULT_STATE = 0;

    public final int PROGRESS_UPDATE_DELAY = 10000;
    public final int SEEK_STEP = 10000; // 10 seconds in milliseconds

    public MediaViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Dagger injection runs before super.onAttach, so injected members are in place before any
        // later lifecycle callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // to add menu
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is not inflated here, so the info item must already be in the host's menu;
        // findItem's result is used without a null check.
        menu.findItem(R.id.info).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        View view = inflater.inflate(R.layout.fragment_media_view, container, false);

        // Looks up every required child view; the first missing one is reported by its resource name
        int id;
        // Each failed lookup breaks out of the labeled block while id still holds the id just
        // tried, so the code after the block can name it; reaching the return means every lookup
        // succeeded.
        bind:
        {
            id = R.id.ad_container;
            ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer == null) break bind;
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adViewContainer == null) break bind;
            id = R.id.audio_container;
            ConstraintLayout audioContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (audioContainer == null) break bind;
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, id);
            if (back == null) break bind;
            id = R.id.current_position;
            TextView currentPosition = (TextView) ViewBindings.findChildViewById(view, id);
            if (currentPosition == null) break bind;
            id = R.id.fab;
            Fab fabView = (Fab) ViewBindings.findChildViewById(view, id);
            if (fabView == null) break bind;
            id = R.id.fab_sheet;
            CardView fabSheetView = (CardView) ViewBindings.findChildViewById(view, id);
            if (fabSheetView == null) break bind;
            id = R.id.fab_sheet_item_delete;
            TextView fabSheetItemDelete = (TextView) ViewBindings.findChildViewById(view, id);
            if (fabSheetItemDelete == null) break bind;
            id = R.id.fab_sheet_item_repost;
            TextView fabSheetItemRepost = (TextView) ViewBindings.findChildViewById(view, id);
            if (fabSheetItemRepost == null) break bind;
            id = R.id.fab_sheet_item_share;
            TextView fabSheetItemShare = (TextView) ViewBindings.findChildViewById(view, id);
            if (fabSheetItemShare == null) break bind;
            id = R.id.forward;
            ImageView forward = (ImageView) ViewBindings.findChildViewById(view, id);
            if (forward == null) break bind;
            id = R.id.media_controller;
            UniversalMediaController mediaControllerView = (UniversalMediaController) ViewBindings.findChildViewById(view, id);
            if (mediaControllerView == null) break bind;
            id = R.id.native_banner_ad_container;
            NativeAdLayout nativeBannerAdContainer = (NativeAdLayout) ViewBindings.findChildViewById(view, id);
            if (nativeBannerAdContainer == null) break bind;
            id = R.id.overlay;
            DimOverlayFrameLayout overlay = (DimOverlayFrameLayout) ViewBindings.findChildViewById(view, id);
            if (overlay == null) break bind;
            id = R.id.photoView;
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, id);
            if (photoView == null) break bind;
            id = R.id.play;
            ImageView play = (ImageView) ViewBindings.findChildViewById(view, id);
            if (play == null) break bind;
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBar == null) break bind;
            id = R.id.shimmer_layout;
            View shimmerView = ViewBindings.findChildViewById(view, id);
            if (shimmerView == null) break bind;
            // The shimmer placeholder is an included layout, so it is wrapped in its own binding
            // instead of being cast.
            ShimmerLayoutBinding shimmerLayout = ShimmerLayoutBinding.bind(shimmerView);
            id = R.id.total_length;
            TextView totalLength = (TextView) ViewBindings.findChildViewById(view, id);
            if (totalLength == null) break bind;
            id = R.id.video_container;
            FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (videoContainer == null) break bind;
            id = R.id.videoView;
            UniversalVideoView videoView = (UniversalVideoView) ViewBindings.findChildViewById(view, id);
            if (videoView == null) break bind;

            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentMediaViewBinding(root, adContainer, adViewContainer, audioContainer, back,
                    currentPosition, fabView, fabSheetView, fabSheetItemDelete, fabSheetItemRepost,
                    fabSheetItemShare, forward, mediaControllerView, nativeBannerAdContainer, overlay,
                    photoView, play, seekBar, shimmerLayout, totalLength, videoContainer, videoView);

            return root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The dialog, the AdView and the ad helper are only created when the fragment has an
        // activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            deleteDialog = new Dialog(activity);

            adView = new AdView(activity);
            adHelper = new FacebookNativeAd(activity);

            // The AdConfig flags are tested in this order and only the first true one takes
            // effect; with none set, the whole ad area is hidden.
            if(AdConfig.admobOnly)
            {
                // Banner Ad Container
                binding.adViewContainer.addView(adView);
                // The AdView is placed in its container first and then loaded, with the shimmer
                // view handed to the helper as well.
                AdaptiveBannerHelper.loadAdaptiveBanner(binding.adViewContainer, adView, AdConfig.admobBannerId,activity,binding.shimmerLayout.shimmerView);
            }
            else if(AdConfig.facebookOnly)
            {
                String fbNativeId = AdConfig.facebookNativeBannerId;
                NativeAdLayout adContainer = binding.nativeBannerAdContainer;
                ShimmerLayoutBinding shimmerLayout = binding.shimmerLayout;
                Context context = activity;
                ShimmerLayout shimmerView = shimmerLayout.shimmerView;
                NativeBannerAd nativeAd = new NativeBannerAd(context, fbNativeId);
                // The listener gets the shimmer view, the native container and the helper together
                // with the ad it reports on.
                NativeAdLoader.loadAd(nativeAd, new NativeBannerAdListener(shimmerView, adContainer, adHelper, nativeAd));
            }
            else if (AdConfig.admobWithFacebookFallback)
            {
                // One helper call covers both the AdMob attempt and the Facebook fallback, so both
                // containers are handed over.
                AdaptiveBannerHelper.loadAdaptiveBannerWithFallback(
                        adView,
                        AdConfig.admobBannerId, // AdMob ID

                        activity,
                        AdConfig.facebookNativeBannerId, // Facebook ID
                        binding.adViewContainer, // Top banner ad container
                        binding.nativeBannerAdContainer, // Fallback Facebook native ad container
                        adHelper,
                        binding.shimmerLayout.shimmerView // ShimmerLayout
                );
            }
            else if (AdConfig.facebookWithAdmobFallback)
            {
                String fbId = AdConfig.facebookNativeBannerId;
                String adMobId = AdConfig.admobBannerId;

                // Get the ad container and shimmer layout reference
                FrameLayout adContainer = binding.adViewContainer;

                NativeAdLayout natveAdContainer = binding.nativeBannerAdContainer;

                ShimmerLayout shimmerView = binding.shimmerLayout.shimmerView;

                // Load the Facebook native banner; its listener gets what it needs to fall back to AdMob
                NativeBannerAd nativeAd = new NativeBannerAd(activity, fbId);
                // Unlike the Facebook-only branch, this listener also receives the AdMob
                // container, AdView and id for its fallback.
                NativeAdLoader.loadAd(nativeAd, new FacebookBannerAdListener(
                        adContainer,
                        adView,
                        adMobId,
                        activity,
                        shimmerView,
                        natveAdContainer,
                        adHelper,
                        nativeAd
                ));

            }
            else {
                ViewHelper.setVisible(binding.adContainer, false);
            }
        }

        // The keys are checked in the order image, video, audio and only the first present one is
        // used; with none, no media view is filled and mediaType stays null.
        if (getArguments() != null && getArguments().getString("image") != null) {
            Gson gson = new Gson();
            // The argument is the entity's JSON text, turned back into an Image by Gson.
            Image image = gson.fromJson(getArguments().getString("image"), Image.class);
            this.iconBytes = image.getIcon();

            AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
            ActionBar supportActionBar = hostActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(image.getName());
            }

            // The photo view shows the entity's stored bytes, not the file at the image's path.
            Bitmap mImageBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
            binding.photoView.setImageBitmap(mImageBitmap);

            mediaType = "image";
            mediaId = image.getId();

            String path = image.getPath();
            mediaFile = new File(path);

        } else if (getArguments() != null && getArguments().getString("video") != null) {
            Gson gson = new Gson();
            Video video = gson.fromJson(getArguments().getString("video"), Video.class);

            AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
            ActionBar supportActionBar = hostActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(video.getName());
            }

            String path = video.getPath();
            // The authority must match a FileProvider declared for the app and the path must lie
            // inside its configured paths, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(requireContext(), "com.dalderex.gurru.recoverydata.provider", new File(path));

            ViewHelper.setVisible(binding.videoContainer, true);
            ViewHelper.setVisible(binding.photoView, false);
            binding.videoView.setVideoURI(uri);
            binding.videoView.setMediaController(binding.mediaController);
            // Playback starts as soon as the video is prepared, without a tap.
            binding.videoView.setOnPreparedListener(mediaPlayer -> binding.videoView.start());

            mediaType = "video";
            mediaId = video.getId();

            String path1 = video.getPath();
            mediaFile = new File(path1);

        } else if (getArguments() != null && getArguments().getString("audio") != null) {
            Gson gson = new Gson();
            Audio audio = gson.fromJson(getArguments().getString("audio"), Audio.class);

            AppCompatActivity hostActivity = (AppCompatActivity) requireActivity();
            ActionBar supportActionBar = hostActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(audio.getName());
            }

            String audioPath = audio.getPath();
            // playAudio depends only on the path, so it can run before mediaType and mediaId are
            // set below.
            playAudio(audioPath);

            mediaType = "audio";
            mediaId = audio.getId();

            String path2 = audio.getPath();
            mediaFile = new File(path2);

            // Audio items can only be shared; the repost and delete rows are hidden.
            ViewHelper.setVisible(binding.fabSheetItemRepost, false);
            ViewHelper.setVisible(binding.fabSheetItemDelete, false);
        }

        // True only for audio that prepared; when the track ends, the button goes back to the play
        // icon.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                 binding.play.setImageResource(R.drawable.ic_play_circle_24);
            });
        }

        // The player stays null when the audio could not be prepared; the controls then do nothing.
        binding.play.setOnClickListener(v -> {
            if (mediaPlayer == null) return;
            // The button toggles by the player's own state and swaps the icon to show the action
            // the next tap will take.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                 binding.play.setImageResource(R.drawable.ic_play_circle_24);
            } else {
                mediaPlayer.start();
                 binding.play.setImageResource(R.drawable.ic_pause_circle_24);
            }
        });

        binding.back.setOnClickListener(v -> {
            // getCurrentPosition and seekTo both use milliseconds, so SEEK_STEP is applied
            // without conversion.
            if (mediaPlayer == null) return;
            int currentPosition = mediaPlayer.getCurrentPosition();
            // For example, at 25000 ms this seeks to 15000 ms.
            mediaPlayer.seekTo(currentPosition-SEEK_STEP);
        });

        binding.forward.setOnClickListener(v -> {
            if (mediaPlayer == null) return;
            int currentPosition = mediaPlayer.getCurrentPosition();
            // For example, at 25000 ms this seeks to 35000 ms.
            mediaPlayer.seekTo(currentPosition+SEEK_STEP);
        });

        fab = binding.fab;
        fabSheet = binding.fabSheet;
        overlayView = binding.overlay;

        // The sheet, the fab and the overlay must all be bound before this; the two colors are
        // read from the app's white and green resources.
        fabSheetAnimator = new MaterialSheetFab<>(
                fab,
                fabSheet,
                overlayView,
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.green)
        );

        binding.fabSheetItemShare.setOnClickListener(v -> {
            fabSheetAnimator.hideSheet();
            // An image is kept as its bytes, not at its original path: share a copy written from them.
            File shared = "image".equals(mediaType)
                    ? NavStickersOrRepostClick.writeImageCopy(requireContext(), iconBytes, mediaFile.getName()) : mediaFile;
            // The helper gets the absolute path together with mediaType, so it knows what kind of
            // file it is sending.
            FileShareHelper.shareFile(shared.getAbsolutePath(), mediaType, requireContext());
        });

        // For audio items, this row and the delete row were hidden earlier in this method.
        binding.fabSheetItemRepost.setOnClickListener(new NavStickersOrRepostClick(this, 1));

        binding.fabSheetItemDelete.setOnClickListener(new NavGifOrDeleteClick(this, 1));
    }

    // Marks the media view as active and restarts audio playback if the player was released
    @Override
    public void onResume() {
        // The host is cast to MainActivity, so this fragment must be hosted by it.
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null) {
            ((MainActivity) mainActivity).setMediaViewActive(true);
        }

        // The first resume after onViewCreated finds the player already built and skips this; only
        // resumes that follow onStop rebuild it.
        if ("audio".equals(mediaType) && mediaPlayer == null) {
            Log.d("Status","type = audio && mediaplayer = null");
            String audioPath = mediaFile != null ? mediaFile.getAbsolutePath() : null;
            // The pause icon is set first because playAudio starts playback as soon as the player
            // is prepared.
            binding.play.setImageResource(R.drawable.ic_pause_circle_24);
            playAudio(audioPath);
            if (mediaPlayer != null) {
                // The new player is a fresh instance, so the completion listener has to be set on
                // it again.
                mediaPlayer.setOnCompletionListener(mediaPlayer -> binding.play.setImageResource(R.drawable.ic_play_circle_24));
            }
        }

        super.onResume();
    }

    // Releases the audio player, resets the playback views and marks the media view as inactive
    @Override
    public void onStop() {
        // The progress updates stop with the player; onResume starts them again with the new one.
        handler.removeCallbacksAndMessages(null);
        // The player is released here and rebuilt in onResume, so audio starts again from zero after each
        // stop/resume pair.
        if (mediaPlayer != null) {
            // Stop, reset and release run in this order to end playback and free the native
            // player; the instance cannot be used afterwards.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field is what lets onResume rebuild the player for audio items. The seek bar
            // runnable and listener also test for null.
            mediaPlayer = null;
            // The views go back to the state playAudio starts from: progress 0, the text "0.0" and
            // the play icon.
            binding.seekBar.setProgress(0);
            binding.currentPosition.setText("0.0");
            binding.play.setImageResource(R.drawable.ic_play_circle_24);
        }

        // The flag is cleared after the player is released, mirroring onResume, which sets it
        // before rebuilding.
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null) {
            ((MainActivity) mainActivity).setMediaViewActive(false);
        }

        super.onStop();
    }


    // Releases the ads, the dialog and the view binding
    @Override
    public void onDestroyView() {

        // super runs first, then the fragment drops what it holds so the destroyed view tree is
        // not kept alive.
        super.onDestroyView();
        adHelper = null;

        if(deleteDialog != null)
        {
            deleteDialog.dismiss();
        }

        if (adView != null) {
            // Destroying the AdView frees its resources before the reference is dropped.
            adView.destroy();
        }
        adView = null;

        // From here on any use of binding throws; the progress runnable, which also reads it, was
        // already removed in onStop.
        binding = null;

    }


    // Cancels the dialog if it is still showing
    @Override
    public void onDestroy() {

        // Only a dialog that is still on screen is cancelled.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.cancel();
        }

        super.onDestroy();
    }

    /**
     * Builds and starts a MediaPlayer for the file at path through a FileProvider URI, sets up the
     * seek bar in whole seconds and starts a repeating progress update. It needs binding set and
     * the fragment attached, since it uses requireContext and requireActivity.
     */
    public final void playAudio(String path){

        // The audio controls take the place of the photo view.
        ViewHelper.setVisible(binding.photoView, false);
        ViewHelper.setVisible(binding.audioContainer, true);

        Uri myUri = FileProvider.getUriForFile(requireContext(), "com.dalderex.gurru.recoverydata.provider",
                new File(path));

        try {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(requireContext(), myUri);
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
            );

            // prepare runs on the calling thread, so the duration is known right after it returns.
            mediaPlayer.prepare();

            // The seek bar counts whole seconds: 185000 ms of audio gives a maximum of 185.
            binding.seekBar.setMax(mediaPlayer.getDuration()/1000);
            binding.currentPosition.setText("0.0");

            long totalSecond = mediaPlayer.getDuration()/1000;
            long secondsLong = totalSecond;
            // For 3725 s: hours 1, remainder 125, mins 2, secs 5, giving "01:02:05"; 185 s gives
            // hours 0 and "03:05".
            int hours = (int) secondsLong / 3600;
            int remainder = (int) secondsLong - hours * 3600;
            int mins = remainder / 60;
            remainder = remainder - mins * 60;
            int secs = remainder;

            String durationValue;

            // The hours field is shown only when it is non-zero.
            if(hours == 0) {
                durationValue = String.format("%02d:%02d", mins, secs);
            }
            else {
                durationValue = String.format("%02d:%02d:%02d", hours, mins, secs);
            }

            binding.totalLength.setText(durationValue);
            mediaPlayer.start();

            // Updates the seek bar and the elapsed time every second until the player is released or the
            // fragment stops
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        // The position is floored to whole seconds to match the seek bar's units.
                        int currentPosition = mediaPlayer.getCurrentPosition()/1000;
                        binding.seekBar.setProgress(currentPosition);

                        long secondsLong = currentPosition;
                        int hours = (int) secondsLong / 3600;
                        int remainder = (int) secondsLong - hours * 3600;
                        int mins = remainder / 60;
                        remainder = remainder - mins * 60;
                        int secs = remainder;

                        String durationValue;

                        if(hours == 0) {
                            durationValue = String.format("%02d:%02d", mins, secs);
                        }
                        else {
                            durationValue = String.format("%02d:%02d:%02d", hours, mins, secs);
                        }

                        binding.currentPosition.setText(durationValue);

                        // The repost sits inside the null check, so a released player also ends
                        // the loop on its own.
                        handler.postDelayed(this, 1000);
                    }
                }
            });

            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek; the runnable's own setProgress calls arrive with
                    // fromUser false, so they never cause a seek.
                    if (mediaPlayer != null && fromUser) {
                        // Seconds go back to milliseconds: dragging to 42 seeks to 42000 ms.
                        mediaPlayer.seekTo(progress * 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (IOException e) {

            // Only IOException is caught, which setDataSource and prepare throw when the file
            // cannot be opened or read; the toast is the only report of the failure.
            Toast.makeText(requireContext(), "error occur while playing audio", Toast.LENGTH_SHORT).show();
            // Leaving the field null on failure makes the audio check in onResume try playAudio again on
            // the next call.
            mediaPlayer = null;
        }

    }




}
