/*
 * Handles the confirm button of a single-item delete dialog: the view model chosen by the media
 * type removes the item at the stored position, the viewer screen is popped when a NavController
 * is given, and the dialog closes. Five types are handled here: Audio, Image, Video, Voice and
 * Document.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.NavController;

import com.dalderex.gurru.recoverydata.R;

import app.ui.viewmodel.AudioViewModel;
import app.ui.viewmodel.DocumentViewModel;
import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.VideoViewModel;
import app.ui.viewmodel.VoiceNoteViewModel;

public final class DeleteItemConfirmClickListener implements View.OnClickListener {
    public final String mediaType;
    public final ImageViewModel image;
    /**
     * Passed unchanged to the view model's delete; its range is not checked here.
     */
    public final int position;
    public final VideoViewModel video;
    public final AudioViewModel audio;
    public final VoiceNoteViewModel voice;
    public final DocumentViewModel document;
    public final NavController navController;
    public final Dialog dialog;

    public DeleteItemConfirmClickListener(String mediaType, ImageViewModel image, int position, VideoViewModel video, AudioViewModel audio, VoiceNoteViewModel voice, DocumentViewModel document, NavController navController, Dialog dialog) {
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
        // Same hash-then-equals matching as a string switch; any other type, including "Chat",
        // "Sticker" or "Gif", deletes nothing but still pops and dismisses.
        switch (mediaType.hashCode()) {
            case 63613878:
                if (mediaType.equals("Audio") && audio != null) {
                    audio.delete(position);
                    break;
                }
                break;
            case 70760763:
                if (mediaType.equals("Image") && image != null) {
                    image.delete(position);
                    break;
                }
                break;
            case 82650203:
                if (mediaType.equals("Video") && video != null) {
                    video.delete(position);
                    break;
                }
                break;
            case 82833682:
                if (mediaType.equals("Voice") && voice != null) {
                    voice.delete(position);
                    break;
                }
                break;
            case 926364987:
                if (mediaType.equals("Document") && document != null) {
                    document.delete(position);
                    break;
                }
                break;
        }
        // With inclusive true, mediaViewFragment itself is removed along with anything above it,
        // so the user lands on the screen that opened the viewer.
        if (navController != null) {
            navController.popBackStack(R.id.mediaViewFragment, true);
        }
        // Reached whether or not a delete ran, provided no call above throws.
        dialog.dismiss();
    }
}
