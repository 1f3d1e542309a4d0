/*
 * Shows Video thumbnails in a RecyclerView, and Glide loads each one from the video's path into
 * the thumbnail view. An AsyncListDiffer using VideoDiffCallback holds the list. Each bind
 * installs a VideoClickListener that hands the whole Video to onVideoClickListener when the row is
 * tapped.
 */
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

import app.databinding.AdapterVideoBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public final Context context;

    /**
     * Source of the shown list. getItemCount and onBindViewHolder both read its current list, so
     * new data must be submitted here.
     */
    public final AsyncListDiffer<Video> differ;

    /**
     * Receives the tapped Video itself. When it is null, taps do nothing.
     */
    public Function1<? super Video, Unit> onVideoClickListener;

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
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Video video = this.differ.getCurrentList().get(position);
        AdapterVideoBinding binding = holder.binding;
        // Glide cancels any earlier load into this thumbnail, so a recycled row does not keep the
        // previous video's image.
        Glide.with(this.context)
                .load(video.getPath())
                .into(binding.thumbnail);
        // A new listener per bind captures this row's Video and replaces the old one on the reused
        // view.
        binding.root.setOnClickListener(new VideoClickListener(this, video));
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video, parent, false);
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
        if (thumbnail != null)
        {
            // The layout root must be a CardView for this cast to succeed.
            return new VideoViewHolder(new AdapterVideoBinding((CardView) inflate, thumbnail));
        }
        // Reached only when the thumbnail child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final AdapterVideoBinding binding;

        public VideoViewHolder(AdapterVideoBinding videoItemBinding) {
            super(videoItemBinding.root);
            this.binding = videoItemBinding;
        }
    }
}
