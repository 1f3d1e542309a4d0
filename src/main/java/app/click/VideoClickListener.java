/*
 * Passes the Video captured when its row was bound to the owning VideoAdapter's
 * onVideoClickListener. The field is read on each tap, so a later assignment still takes effect,
 * and a null value makes taps do nothing.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Video;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class VideoClickListener implements View.OnClickListener
{
    public final Video video;
    public final VideoAdapter adapter;
    public VideoClickListener(VideoAdapter videoAdapter, Video video)
    {
        this.adapter = videoAdapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view)
    {
        Function1<? super Video, Unit> valueCallback = adapter.onVideoClickListener;
        if (valueCallback != null)
        {
            Intrinsics.checkNotNullExpressionValue(video, "video");
            valueCallback.invoke(video);
        }
    }
}
