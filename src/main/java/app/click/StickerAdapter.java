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
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;

import f6.i90;
import l6.z5_2;

/**
 * Adapter for stickers loaded by path. Unlike the others, it keeps its diff callback in a field.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public StickerDiffCallback diffCallback;

    public final Context context;

    public final AsyncListDiffer<Sticker> differ;

    /**
     * Null means sticker clicks are ignored.
     */
    public kb.l_2<? super String, bb.k_2> onStickerClickListener;

    public StickerAdapter(Context context) {
        this.context = context;
        this.diffCallback = new StickerDiffCallback();
        this.differ = new AsyncListDiffer<Sticker>(this, this.diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder stickerViewHolder, int i) {
        StickerViewHolder stickerViewHolder2 = stickerViewHolder;
        z5_2.i(stickerViewHolder2, "holder");
        // Valid only for positions within the differ's current list.
        Sticker sticker = this.differ.getCurrentList().get(i);
        i90 binding = stickerViewHolder2.binding;
        // Each bind starts a new Glide load into the recycled view, replacing the previous
        // sticker.
        Glide.with(this.context)
                .load(sticker.getPath())
                .into((ImageView) binding.s);
        ((CardView) binding.r).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Read at click time, so a callback assigned later still takes effect.
                kb.l_2<? super String, bb.k_2> valueCallback = StickerAdapter.this.onStickerClickListener;
                if (valueCallback != null)
                {
                    valueCallback.j(sticker.getPath());
                }
            }
        });
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        z5_2.i(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sticker, viewGroup, false);
        ImageView thumbnail = (ImageView) androidx.emoji2.text.m_2.d(inflate, R.id.thumbnail);
        if (thumbnail != null)
        {
            return new StickerViewHolder(new i90((CardView) inflate, thumbnail));
        }
        // Thrown when the layout has no thumbnail view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    /**
     * Holds the binding so its views are found only once per holder.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final i90 binding;

        public StickerViewHolder(i90 stickerItemBinding) {
            super((CardView) stickerItemBinding.r);
            this.binding = stickerItemBinding;
        }
    }
}
