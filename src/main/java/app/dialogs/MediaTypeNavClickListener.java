package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.s0_2;

import com.dalderex.gurru.recoverydata.R;

import kotlin.jvm.internal.Intrinsics;

import shimmer.CloseableUtils;
import app.navigation.NavigationController;
import app.ui.viewmodel.AudioData;
import app.ui.viewmodel.AudioDeleteCoroutine;
import app.ui.viewmodel.DeleteDocumentRunner;
import app.ui.viewmodel.DeleteImageCoroutine;
import app.ui.viewmodel.DeleteVideoCoroutine;
import app.ui.viewmodel.DocumentViewModel;
import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.VideoData;
import app.ui.viewmodel.VoiceData;
import app.ui.viewmodel.VoiceNoteDeleteCoroutine;

/**
 * Deletes the single item at position for one media type. Only "Audio", "Image", "Video", "Voice"
 * and "Document" are handled here. Any other name, or a null matching view model, deletes nothing.
 */
public final class MediaTypeNavClickListener implements View.OnClickListener {
    public final String mediaType;
    public final ImageViewModel image;
    public final int position;
    public final VideoData video;
    public final AudioData audio;
    public final VoiceData voice;
    public final DocumentViewModel document;
    public final NavigationController navController;
    public final Dialog dialog;

    public MediaTypeNavClickListener(String mediaType, ImageViewModel image, int position, VideoData video, AudioData audio, VoiceData voice, DocumentViewModel document, NavigationController navController, Dialog dialog) {
        this.mediaType = mediaType;
        this.image = image;
        this.position = position;
        this.video = video;
        this.audio = audio;
        this.voice = voice;
        this.document = document;
        this.navController = navController;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String $mediaType = this.mediaType;
        ImageViewModel $image = this.image;
        int $position = this.position;
        VideoData $video = this.video;
        AudioData $audio = this.audio;
        VoiceData $voice = this.voice;
        DocumentViewModel $document = this.document;
        NavigationController $navController = this.navController;
        Dialog $dialog = this.dialog;
        Intrinsics.checkNotNullParameter($mediaType, "$mediaType");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        // Each hash case is re-checked with equals because different strings can share a hash.
        switch ($mediaType.hashCode()) {
            case 63613878:
                if ($mediaType.equals("Audio") && $audio != null) {
                    CloseableUtils.launch(s0_2.f($audio), null, 0, new AudioDeleteCoroutine($audio, $position, null), 3, null);
                    break;
                }
                break;
            case 70760763:
                if ($mediaType.equals("Image") && $image != null) {
                    CloseableUtils.launch(s0_2.f($image), null, 0, new DeleteImageCoroutine($image, $position, null), 3, null);
                    break;
                }
                break;
            case 82650203:
                if ($mediaType.equals("Video") && $video != null) {
                    CloseableUtils.launch(s0_2.f($video), null, 0, new DeleteVideoCoroutine($video, $position, null), 3, null);
                    break;
                }
                break;
            case 82833682:
                if ($mediaType.equals("Voice") && $voice != null) {
                    CloseableUtils.launch(s0_2.f($voice), null, 0, new VoiceNoteDeleteCoroutine($voice, $position, null), 3, null);
                    break;
                }
                break;
            case 926364987:
                if ($mediaType.equals("Document") && $document != null) {
                    CloseableUtils.launch(s0_2.f($document), null, 0, new DeleteDocumentRunner($document, $position, null), 3, null);
                    break;
                }
                break;
        }
        // Navigation is optional. Without a controller the back stack is left as is.
        if ($navController != null) {
            $navController.popBackStack(R.id.mediaViewFragment, true);
        }
        // Dismissal happens on every path, whether or not a deletion was launched or the back
        // stack was popped.
        $dialog.dismiss();
    }
}
