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

import f6.g90;
import l6.z5_2;

/**
 * Grid adapter for GIFs. Items are held by the AsyncListDiffer and shown by path through Glide.
 */
public final class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {
    public final Context context;

    public final AsyncListDiffer<Gif> differ;

    /**
     * Null means clicks on a GIF are ignored.
     */
    public kb.l_2<? super String, bb.k_2> onItemClickListener;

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
    public void onBindViewHolder(@NonNull GifViewHolder gifAdapterViewHolder, int i) {
        GifViewHolder gifViewHolder = gifAdapterViewHolder;
        z5_2.i(gifViewHolder, "holder");
        Gif gif = this.differ.getCurrentList().get(i);
        g90 binding = gifViewHolder.binding;
        // Glide is started on the stored context, and each bind issues a new load into the
        // recycled holder's image view.
        Glide.with(this.context)
                .load(gif.getPath())
                .into((ImageView) binding.t);
        ((CardView) binding.s).setOnClickListener(new ActionClickListener(this, gif, 0));
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        z5_2.i(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_gif, viewGroup, false);
        ImageView thumbnail = (ImageView) androidx.emoji2.text.m_2.d(inflate, R.id.thumbnail);

        if (thumbnail != null)
        {
            return new GifViewHolder(new g90((CardView) inflate, thumbnail, 7));
        }

        // Thrown when the layout has no thumbnail view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    public static final class GifViewHolder extends RecyclerView.ViewHolder {
        public final g90 binding;

        public GifViewHolder(g90 gifItemBinding) {
            super((CardView) gifItemBinding.s);
            this.binding = gifItemBinding;
        }
    }
}
