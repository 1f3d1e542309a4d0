package app.click;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.gurru.recoverydata.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe-left gesture that paints a red strip with a delete icon. Subclasses supply onSwiped.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback
{
    public final ColorDrawable background;
    public final Paint clearPaint;
    public final int backgroundColor;

    public final Drawable deleteIcon;

    public final Integer deleteIconHeight, deleteIconWidth;

    public SwipeToDeleteCallback(Context context)
    {
        // No drag directions; the swipe direction 4 is ItemTouchHelper.LEFT.
        super(0, 4);
        this.deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        Drawable drawable = this.deleteIcon;
        // Icon width and height are read once from the drawable's intrinsic size.
        this.deleteIconWidth = drawable != null ? Integer.valueOf(drawable.getIntrinsicWidth()) : null;
        Drawable drawable2 = this.deleteIcon;
        this.deleteIconHeight = drawable2 != null ? Integer.valueOf(drawable2.getIntrinsicHeight()) : null;
        this.background = new ColorDrawable();
        this.backgroundColor = ContextCompat.getColor(context, R.color.red);
        Paint paint = new Paint();
        // CLEAR mode makes anything drawn with this paint erase to transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        int dragDirs = getDragDirs(recyclerView, viewHolder);
        // With this class's values, dragDirs 0 and swipeDirs 4, the result is 0x0404 (1028).
        int swipeDirs = getSwipeDirs(recyclerView, viewHolder);
        // Drag directions in the drag byte, swipe directions in the swipe byte, both in the idle byte
        return dragDirs << 16 | (swipeDirs << 8 | (swipeDirs | dragDirs) << 0);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2,
            int i, boolean z)
    {
        Intrinsics.checkNotNullParameter(recyclerView
                , "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");

        // Despite its name, top holds the item's height.
        int top = view.getBottom() - view.getTop();

        // A cancelled swipe only clears the area behind the item
        if (f == 0.0f && !z)
        {
            // The rectangle spans from right + f to right; a leftward swipe has a negative f.
            canvas.drawRect(((float) view.getRight()) + f, view.getTop(),
                    view.getRight(), view.getBottom(), this.clearPaint);

            super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
            return;
        }
        this.background.setColor(this.backgroundColor);
        // The red strip covers the uncovered part of the row, e.g. right 1080 with f -200 gives
        // 880..1080.
        this.background.setBounds(view.getRight() + ((int) f), view.getTop(), view.getRight(), view.getBottom());
        this.background.draw(canvas);

        // The icon is centred vertically, with the same gap used from the right edge. A 200px row
        // and a 48px icon give a gap of (200-48)/2 = 76 (integer division).
        int top2 = (((top - this.deleteIconHeight.intValue()) / 2) + view.getTop());

        int right = view.getRight()
                - (top - this.deleteIconHeight.intValue()) / 2;

        // The left edge sits one icon width left of the right edge, e.g. 1080-76-48 = 956.
        int right2 = right - this.deleteIconWidth.intValue();

        int right3 = view.getRight() - ((top - this.deleteIconHeight.intValue()) / 2);

        int intValue = top2 + this.deleteIconHeight.intValue();



        Drawable drawable = this.deleteIcon;
        if (drawable != null)
        {
            drawable.setBounds(right2, top2, right3, intValue);
        }
        Drawable drawable2 = this.deleteIcon;
        if (drawable2 != null)
        {
            drawable2.draw(canvas);
        }
        // The default draw then moves the item by f, so the strip is revealed behind it.
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Returning false means rows are never reordered.
        return false;
    }
}
