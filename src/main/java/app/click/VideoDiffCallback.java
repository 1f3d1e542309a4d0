package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Video;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for videos in the adapter's differ.
 */
public final class VideoDiffCallback extends DiffUtil.ItemCallback<Video> {
    @Override
    public boolean areItemsTheSame(Video video, Video video2) {
        Video video3 = video;
        Video video4 = video2;
        // Rows match by id; content changes rebind the same row.
        return video3.getId() == video4.getId();
    }

    @Override
    public boolean areContentsTheSame(Video video, Video video2) {
        Video video3 = video;
        Video video4 = video2;
        return Intrinsics.areEqual(video3, video4);
    }
}
