package app.click;

import androidx.recyclerview.widget.DiffUtil;

import com.dalderex.gurru.recoverydata.data.db.entities.Image;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for images in the adapter's differ.
 */
public final class ImageDiffCallback extends DiffUtil.ItemCallback<Image> {
    @Override
    public boolean areItemsTheSame(Image image, Image image2) {
        Image image3 = image;
        Image image4 = image2;
        // Identity is the id, so a changed icon rebinds the same row.
        return image3.getId() == image4.getId();
    }

    @Override
    public boolean areContentsTheSame(Image image, Image image2) {
        Image image3 = image;
        Image image4 = image2;
        return Intrinsics.areEqual(image3, image4);
    }
}
