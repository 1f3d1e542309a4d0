package app.click;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Image;

import f6.tn0;
import l6.z5_2;
import q3.y_2;

/**
 * Adapter for images whose thumbnails come from stored icon bytes, not from a file path.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final Context context;

    public final AsyncListDiffer<Image> differ;

    /**
     * Null means image clicks are ignored.
     */
    public kb.l_2<? super Image, bb.k_2> onImageClickListener;

    public ImageAdapter(Context context) {
        this.context = context;
        final ImageDiffCallback diffCallback = new ImageDiffCallback();
        this.differ = new AsyncListDiffer<Image>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder imageAdapterViewHolder, int i) {
        ImageViewHolder imageViewHolder = imageAdapterViewHolder;
        z5_2.i(imageViewHolder, "holder");
        Image image = this.differ.getCurrentList().get(i);
        // Decodes on the main thread for every bind. decodeByteArray returns null when the bytes
        // are not a decodable image, and getIcon must not be null.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(image.getIcon(), 0, image.getIcon().length);
        tn0 binding = imageViewHolder.binding;
        RequestManager manager = Glide.with(this.context);

        // The decoded Bitmap is handed to Glide, which applies the transforms before drawing it.
        RequestBuilder<Drawable> requestBuilder = manager.asDrawable().load(decodeByteArray);

        requestBuilder.transform(new q3.j_2(), new y_2(30))
                .into((ImageView) binding.s);

        ((CardView) binding.r).setOnClickListener(new ImageClickListener(this, image));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        z5_2.i(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_media, viewGroup, false);
        ImageView thumbnail = (ImageView) androidx.emoji2.text.m_2.d(inflate, R.id.thumbnail);
        if (thumbnail != null)
        {
            return new ImageViewHolder(new tn0((CardView) inflate, thumbnail));
        }
        // Thrown when the layout has no thumbnail view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final tn0 binding;

        public ImageViewHolder(tn0 mediaItemBinding) {
            super((CardView) mediaItemBinding.r);
            this.binding = mediaItemBinding;
        }
    }
}
