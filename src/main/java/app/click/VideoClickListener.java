package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Video;

import l6.z5_2;

/**
 * Sends the clicked Video to the adapter's video callback, which is read at click time. If it is
 * null, nothing happens.
 */
public final class VideoClickListener implements View.OnClickListener
{
    public final Video video;
    public final VideoAdapter owner;
    public VideoClickListener(VideoAdapter videoAdapter, Video video)
    {
        this.owner = videoAdapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view)
    {
        VideoAdapter videoAdapter = this.owner;
        Video video = this.video;
        z5_2.i(videoAdapter, "this$0");
        // Read on each click, so a callback set after binding still works.
        kb.l_2<? super Video, bb.k_2> valueCallback = videoAdapter.onVideoClickListener;
        if (valueCallback != null)
        {
            z5_2.h(video, "video");
            valueCallback.j(video);
        }
    }
}
