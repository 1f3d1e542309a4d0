/*
 * Shows Sticker thumbnails in a RecyclerView, and Glide loads each one from the sticker's path.
 * Data lives in an AsyncListDiffer driven by StickerDiffCallback, and item count and binding both
 * read its current list. A row tap passes the sticker's path to onStickerClickListener, which is
 * read at tap time.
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
import com.dalderex.gurru.recoverydata.data.db.entities.Sticker;

import app.databinding.AdapterStickerBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * The constructor hands this same instance to the differ. Assigning a new object to the field
     * later does not change the differ's callback.
     */
    public StickerDiffCallback diffCallback;

    public final Context context;

    public final AsyncListDiffer<Sticker> differ;

    /**
     * Receives the path of a tapped sticker. When it is null, taps do nothing.
     */
    public Function1<? super String, Unit> onStickerClickListener;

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
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The anonymous listener below captures sticker, so each tap reports the item bound at
        // that moment.
        Sticker sticker = this.differ.getCurrentList().get(position);
        AdapterStickerBinding binding = holder.binding;
        // Glide cancels any earlier load into this thumbnail, so a recycled row does not get the
        // previous sticker's image.
        Glide.with(this.context)
                .load(sticker.getPath())
                .into(binding.thumbnail);
        // A new listener is made on each bind and replaces the previous one on the reused root
        // view.
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Function1<? super String, Unit> valueCallback = StickerAdapter.this.onStickerClickListener;
                if (valueCallback != null)
                {
                    valueCallback.invoke(sticker.getPath());
                }
            }
        });
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sticker, parent, false);
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
        if (thumbnail != null)
        {
            // The layout root must be a CardView for this cast to succeed.
            return new StickerViewHolder(new AdapterStickerBinding((CardView) inflate, thumbnail));
        }
        // Reached only when the thumbnail child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final AdapterStickerBinding binding;

        public StickerViewHolder(AdapterStickerBinding stickerItemBinding) {
            super(stickerItemBinding.root);
            this.binding = stickerItemBinding;
        }
    }
}
