package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Image;

import l6.z5_2;

/**
 * Sends the clicked Image to the adapter's image callback. The callback is read at click time; if
 * it is null, nothing happens.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final Image image;
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter, Image image)
    {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View view)
    {
        ImageAdapter imageAdapter = this.adapter;
        Image image = this.image;
        z5_2.i(imageAdapter, "this$0");
        // Read on each click, so a callback set after binding still receives the click.
        kb.l_2<? super Image, bb.k_2> valueCallback = imageAdapter.onImageClickListener;
        if (valueCallback != null)
        {
            z5_2.h(image, "image");
            valueCallback.j(image);
        }
    }
}
