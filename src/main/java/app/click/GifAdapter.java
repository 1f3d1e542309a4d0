/*
 * Shows Gif thumbnails in a RecyclerView, and Glide loads each one from the gif's path. Items come
 * from an AsyncListDiffer that uses GifDiffCallback, and both the count and binding read its
 * current list. A row tap goes through GifActionClickListener with type 0, which reads
 * onItemClickListener at tap time and passes it the gif's path.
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
import com.dalderex.gurru.recoverydata.data.db.entities.Gif;

import app.databinding.AdapterGifBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {
    /**
     * Glide.with uses this context to scope the image requests.
     */
    public final Context context;

    public final AsyncListDiffer<Gif> differ;

    /**
     * Receives the path of a tapped gif. When it is null, taps do nothing.
     */
    public Function1<? super String, Unit> onItemClickListener;

    public GifAdapter(Context context) {
        this.context = context;
        final GifDiffCallback diffCallback = new GifDiffCallback();
        this.differ = new AsyncListDiffer<Gif>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Gif gif = this.differ.getCurrentList().get(position);
        AdapterGifBinding binding = holder.binding;
        // Loading into the same ImageView makes Glide cancel the earlier request for that view, so
        // a recycled row does not show the previous gif.
        Glide.with(this.context)
                .load(gif.getPath())
                .into(binding.thumbnail);
        // Type 0 selects the adapter branch of the shared listener, with this adapter as owner and
        // the gif as payload.
        binding.root.setOnClickListener(new GifActionClickListener(this, gif, 0));
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gif, parent, false);
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);

        if (thumbnail != null)
        {
            return new GifViewHolder(new AdapterGifBinding((CardView) inflate, thumbnail));
        }

        // Reached only when the inflated layout has no thumbnail child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    public static final class GifViewHolder extends RecyclerView.ViewHolder {
        public final AdapterGifBinding binding;

        public GifViewHolder(AdapterGifBinding gifItemBinding) {
            super(gifItemBinding.root);
            this.binding = gifItemBinding;
        }
    }
}
