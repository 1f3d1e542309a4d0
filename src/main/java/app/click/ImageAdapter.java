/*
 * Shows Image entries whose thumbnails are stored as encoded bytes in the entity, not as file
 * paths. Each bind decodes those bytes into a Bitmap, then hands it to Glide for a center crop
 * with rounded corners. The list comes from an AsyncListDiffer using ImageDiffCallback. Taps go
 * through ImageClickListener, which passes the whole Image to onImageClickListener.
 */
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Image;

import app.databinding.AdapterMediaBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final Context context;

    public final AsyncListDiffer<Image> differ;

    /**
     * Receives the tapped Image itself, not a path. When it is null, taps do nothing.
     */
    public Function1<? super Image, Unit> onImageClickListener;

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
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Image image = this.differ.getCurrentList().get(position);
        // Decoding runs on the main thread during binding. decodeByteArray returns null when the
        // bytes cannot be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(image.getIcon(), 0, image.getIcon().length);
        AdapterMediaBinding binding = holder.binding;
        RequestManager manager = Glide.with(this.context);

        // asDrawable makes Glide produce a Drawable from the bitmap that was already decoded.
        RequestBuilder<Drawable> requestBuilder = manager.asDrawable().load(bitmap);

        // The crop runs before the rounding, so the cropped result gets corners with a 30-pixel
        // radius.
        requestBuilder.transform(new CenterCrop(), new RoundedCorners(30))
                .into(binding.thumbnail);

        // A new listener made on each bind captures this row's Image.
        binding.root.setOnClickListener(new ImageClickListener(this, image));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_media, parent, false);
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
        if (thumbnail != null)
        {
            return new ImageViewHolder(new AdapterMediaBinding((CardView) inflate, thumbnail));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
    }

    /**
     * This holder is an inner class, not a static one, so each holder keeps a reference to its
     * ImageAdapter.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final AdapterMediaBinding binding;

        public ImageViewHolder(AdapterMediaBinding mediaItemBinding) {
            super(mediaItemBinding.root);
            this.binding = mediaItemBinding;
        }
    }
}
