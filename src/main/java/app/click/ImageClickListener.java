/*
 * Forwards a tap on an image row to the owning ImageAdapter's onImageClickListener, passing the
 * Image captured at bind time. The field is read at tap time, so a null value at that moment turns
 * the tap into a no-op.
 */
package app.click;

import android.view.View;

import com.dalderex.gurru.recoverydata.data.db.entities.Image;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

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
        Function1<? super Image, Unit> valueCallback = adapter.onImageClickListener;
        if (valueCallback != null)
        {
            Intrinsics.checkNotNullExpressionValue(image, "image");
            valueCallback.invoke(image);
        }
    }
}
