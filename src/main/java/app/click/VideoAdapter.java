package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Video;

import f6.bf;
import l6.z5_2;

/**
 * Adapter for videos. Glide loads each thumbnail from the video's path.
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public final Context context;

    public final AsyncListDiffer<Video> differ;

    /**
     * Null means video clicks are ignored.
     */
    public kb.l_2<? super Video, bb.k_2> onVideoClickListener;

    public VideoAdapter(Context context) {
        this.context = context;
        final VideoDiffCallback diffCallback = new VideoDiffCallback();
        this.differ = new AsyncListDiffer<Video>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoAdapterViewHolder, int i) {
        VideoViewHolder videoViewHolder = videoAdapterViewHolder;
        z5_2.i(videoViewHolder, "holder");
        Video video = this.differ.getCurrentList().get(i);
        bf binding = videoViewHolder.binding;
        // A new load on every bind replaces whatever the recycled view showed before.
        Glide.with(this.context)
                .load(video.getPath())
                .into((ImageView) binding.b);
        ((CardView) binding.a).setOnClickListener(new VideoClickListener(this, video));
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        z5_2.i(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_video, viewGroup, false);
        ImageView thumbnail = (ImageView) androidx.emoji2.text.m_2.d(inflate, R.id.thumbnail);
        if (thumbnail != null)
        {
            return new VideoViewHolder(new bf((CardView) inflate, thumbnail));
        }
        // Thrown when the layout has no thumbnail view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    /**
     * Holds the binding so views are looked up once per holder.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final bf binding;

        public VideoViewHolder(bf videoItemBinding) {
            super((CardView) videoItemBinding.a);
            this.binding = videoItemBinding;
        }
    }
}
