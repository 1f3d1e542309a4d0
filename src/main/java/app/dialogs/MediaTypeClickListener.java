package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.s0_2;

import kotlin.jvm.internal.Intrinsics;

import shimmer.CloseableUtils;
import app.ui.viewmodel.AudioData;
import app.ui.viewmodel.AudioDeleteAllCoroutine;
import app.ui.viewmodel.ChatData;
import app.ui.viewmodel.DeleteAllChatsRunner;
import app.ui.viewmodel.DeleteAllDocumentsRunner;
import app.ui.viewmodel.DeleteAllGifsCoroutine;
import app.ui.viewmodel.DeleteAllImagesCoroutine;
import app.ui.viewmodel.DeleteAllStickersCoroutine;
import app.ui.viewmodel.DeleteAllVideosCoroutine;
import app.ui.viewmodel.DocumentViewModel;
import app.ui.viewmodel.GifData;
import app.ui.viewmodel.ImageViewModel;
import app.ui.viewmodel.StickerData;
import app.ui.viewmodel.VideoData;
import app.ui.viewmodel.VoiceData;
import app.ui.viewmodel.VoiceNoteDeleteAllCoroutine;

/**
 * Deletes every item of one media type. Only the view model that matches mediaType has to be
 * non-null, and the others may be null.
 */
public final class MediaTypeClickListener implements View.OnClickListener {
    public final String mediaType;
    public final ChatData chat;
    public final AudioData audio;
    public final ImageViewModel image;
    public final VideoData video;
    public final DocumentViewModel document;
    public final StickerData sticker;
    public final GifData gif;
    public final VoiceData voice;
    public final Dialog dialog;

    public MediaTypeClickListener(String mediaType, ChatData chat, AudioData audio, ImageViewModel image, VideoData video, DocumentViewModel document, StickerData sticker, GifData gif, VoiceData voice, Dialog dialog) {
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

    /**
     * The type names are case-sensitive: "Sticker", "Gif", "Chat", "Audio", "Image", "Video",
     * "Voice" and "Document". An unknown name or a null matching view model launches nothing.
     */
    @Override
    public final void onClick(View view) {
        String $mediaType = this.mediaType;
        ChatData $chat = this.chat;
        AudioData $audio = this.audio;
        ImageViewModel $image = this.image;
        VideoData $video = this.video;
        DocumentViewModel $document = this.document;
        StickerData $sticker = this.sticker;
        GifData $gif = this.gif;
        VoiceData $voice = this.voice;
        Dialog $dialog = this.dialog;
        Intrinsics.checkNotNullParameter($mediaType, "$mediaType");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        // Each hash case is re-checked with equals because different strings can share a hash.
        switch ($mediaType.hashCode()) {
            case -225599203:
                if ($mediaType.equals("Sticker") && $sticker != null) {
                    CloseableUtils.launch(s0_2.f($sticker), null, 0, new DeleteAllStickersCoroutine($sticker, null), 3, null);
                    break;
                }
                break;
            case 71588:
                if ($mediaType.equals("Gif") && $gif != null) {
                    CloseableUtils.launch(s0_2.f($gif), null, 0, new DeleteAllGifsCoroutine($gif, null), 3, null);
                    break;
                }
                break;
            case 2099064:
                if ($mediaType.equals("Chat") && $chat != null) {
                    CloseableUtils.launch(s0_2.f($chat), null, 0, new DeleteAllChatsRunner($chat, null), 3, null);
                    break;
                }
                break;
            case 63613878:
                if ($mediaType.equals("Audio") && $audio != null) {
                    CloseableUtils.launch(s0_2.f($audio), null, 0, new AudioDeleteAllCoroutine($audio, null), 3, null);
                    break;
                }
                break;
            case 70760763:
                if ($mediaType.equals("Image") && $image != null) {
                    CloseableUtils.launch(s0_2.f($image), null, 0, new DeleteAllImagesCoroutine($image, null), 3, null);
                    break;
                }
                break;
            case 82650203:
                if ($mediaType.equals("Video") && $video != null) {
                    CloseableUtils.launch(s0_2.f($video), null, 0, new DeleteAllVideosCoroutine($video, null), 3, null);
                    break;
                }
                break;
            case 82833682:
                if ($mediaType.equals("Voice") && $voice != null) {
                    CloseableUtils.launch(s0_2.f($voice), null, 0, new VoiceNoteDeleteAllCoroutine($voice, null), 3, null);
                    break;
                }
                break;
            case 926364987:
                if ($mediaType.equals("Document") && $document != null) {
                    CloseableUtils.launch(s0_2.f($document), null, 0, new DeleteAllDocumentsRunner($document, null), 3, null);
                    break;
                }
                break;
        }
        // The dialog closes on every path, including when nothing was launched.
        $dialog.dismiss();
    }
}
