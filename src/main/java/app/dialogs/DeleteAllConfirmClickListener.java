/*
 * Handles the confirm button of a delete-all dialog: it picks one of eight view models by the
 * media type string, calls its deleteAll, then closes the dialog. Only the view model named by the
 * type is read, so the others may be null.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.ui.viewmodel.AudioViewModel;
import app.ui.viewmodel.ChatViewModel;
import app.ui.viewmodel.DocumentViewModel;
import app.ui.viewmodel.GifViewModel;
import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.StickerViewModel;
import app.ui.viewmodel.VideoViewModel;
import app.ui.viewmodel.VoiceNoteViewModel;

public final class DeleteAllConfirmClickListener implements View.OnClickListener {
    /**
     * Case-sensitive key, matched against "Chat", "Audio", "Image", "Video", "Document",
     * "Sticker", "Gif" and "Voice"; a null value throws on hashCode before the dialog is
     * dismissed.
     */
    public final String mediaType;
    public final ChatViewModel chat;
    public final AudioViewModel audio;
    public final ImageViewModel image;
    public final VideoViewModel video;
    public final DocumentViewModel document;
    public final StickerViewModel sticker;
    public final GifViewModel gif;
    public final VoiceNoteViewModel voice;
    public final Dialog dialog;

    public DeleteAllConfirmClickListener(String mediaType, ChatViewModel chat, AudioViewModel audio, ImageViewModel image, VideoViewModel video, DocumentViewModel document, StickerViewModel sticker, GifViewModel gif, VoiceNoteViewModel voice, Dialog dialog) {
        this.mediaType = mediaType;
        this.chat = chat;
        this.audio = audio;
        this.image = image;
        this.video = video;
        this.document = document;
        this.sticker = sticker;
        this.gif = gif;
        this.voice = voice;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // String switch in its hash form: each case constant is the hash code of one type name,
        // and the equals test inside guards against another string with the same hash; an
        // unmatched value such as "image" in lower case deletes nothing.
        switch (mediaType.hashCode()) {
            case -225599203:
                // When the matching view model is null the case falls to its outer break, so
                // nothing is deleted but the dialog still closes.
                if (mediaType.equals("Sticker") && sticker != null) {
                    sticker.deleteAll();
                    break;
                }
                break;
            case 71588:
                if (mediaType.equals("Gif") && gif != null) {
                    gif.deleteAll();
                    break;
                }
                break;
            case 2099064:
                if (mediaType.equals("Chat") && chat != null) {
                    chat.deleteAll();
                    break;
                }
                break;
            case 63613878:
                if (mediaType.equals("Audio") && audio != null) {
                    audio.deleteAll();
                    break;
                }
                break;
            case 70760763:
                if (mediaType.equals("Image") && image != null) {
                    image.deleteAll();
                    break;
                }
                break;
            case 82650203:
                if (mediaType.equals("Video") && video != null) {
                    video.deleteAll();
                    break;
                }
                break;
            case 82833682:
                if (mediaType.equals("Voice") && voice != null) {
                    voice.deleteAll();
                    break;
                }
                break;
            case 926364987:
                if (mediaType.equals("Document") && document != null) {
                    document.deleteAll();
                    break;
                }
                break;
        }
        // Runs after any case or no case, so the dialog closes even when nothing was deleted; an
        // exception from deleteAll skips it.
        dialog.dismiss();
    }
}
