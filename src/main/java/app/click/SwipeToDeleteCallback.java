/*
 * Handles left swipes on RecyclerView rows and paints what the swipe reveals: a red strip with a
 * delete icon near its right end, centred vertically. The constructor loads the icon, its
 * intrinsic size and the color once, and onChildDraw reuses them on every frame. Dragging is off,
 * since there are zero drag directions and onMove returns false. The class is abstract, so a
 * subclass must supply onSwiped to act on the swiped row.
 */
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

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback
{
    public final ColorDrawable background;
    /**
     * Drawing with the CLEAR transfer mode turns the covered pixels transparent.
     */
    public final Paint clearPaint;
    public final int backgroundColor;

    public final Drawable deleteIcon;

    /**
     * Intrinsic icon size in pixels, or null when the drawable was not found.
     */
    public final Integer deleteIconHeight, deleteIconWidth;

    public SwipeToDeleteCallback(Context context)
    {
        // No drag directions; rows are swiped to the left only.
        super(0, ItemTouchHelper.LEFT);
        this.deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
        this.deleteIconWidth = this.deleteIcon != null ? Integer.valueOf(this.deleteIcon.getIntrinsicWidth()) : null;
        this.deleteIconHeight = this.deleteIcon != null ? Integer.valueOf(this.deleteIcon.getIntrinsicHeight()) : null;
        this.background = new ColorDrawable();
        // The color is resolved once and reused for every frame.
        this.backgroundColor = ContextCompat.getColor(context, R.color.red);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        int dragDirs = getDragDirs(recyclerView, viewHolder);
        // With the constructor's flags, drag is 0 and swipe is LEFT (4), so the result is 4<<8 | 4
        // = 1028.
        int swipeDirs = getSwipeDirs(recyclerView, viewHolder);
        // Drag directions in the drag byte, swipe directions in the swipe byte, both in the idle byte
        return dragDirs << 16 | (swipeDirs << 8 | (swipeDirs | dragDirs) << 0);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive)
    {
        Intrinsics.checkNotNullParameter(recyclerView
                , "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");

        // Row height, used only to centre the icon.
        int itemHeight = view.getBottom() - view.getTop();

        // A cancelled swipe only clears the area behind the item
        if (dX == 0.0f && !isCurrentlyActive)
        {
            // The rectangle spans from right + dX to right; a leftward swipe has a negative dX.
            canvas.drawRect(((float) view.getRight()) + dX, view.getTop(),
                    view.getRight(), view.getBottom(), this.clearPaint);

            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        this.background.setColor(this.backgroundColor);
        // The red strip covers the uncovered part of the row, e.g. right 1080 with dX -200 gives
        // 880..1080.
        this.background.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
        this.background.draw(canvas);

        // The icon's top margin equals its right margin. For example, a 200 px row with a 48 px
        // icon gives a margin of (200-48)/2 = 76, so the icon spans top+76 to top+124.
        int iconTop = (((itemHeight - this.deleteIconHeight.intValue()) / 2) + view.getTop());

        int iconRight = view.getRight()
                - (itemHeight - this.deleteIconHeight.intValue()) / 2;

        // The right edge minus the intrinsic width keeps the icon at its natural size.
        int iconLeft = iconRight - this.deleteIconWidth.intValue();

        int iconRightEdge = view.getRight() - ((itemHeight - this.deleteIconHeight.intValue()) / 2);

        int iconBottom = iconTop + this.deleteIconHeight.intValue();



        if (this.deleteIcon != null)
        {
            // Bounds are set on every frame because the row may have moved or been rebound at
            // another height.
            this.deleteIcon.setBounds(iconLeft, iconTop, iconRightEdge, iconBottom);
        }
        if (this.deleteIcon != null)
        {
            // The icon's position does not depend on dX. It is drawn beneath the row and shows
            // once the row has slid past it.
            this.deleteIcon.draw(canvas);
        }
        // The default draw then moves the item by dX, so the strip is revealed behind it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Returning false rejects every drag move.
        return false;
    }
}
