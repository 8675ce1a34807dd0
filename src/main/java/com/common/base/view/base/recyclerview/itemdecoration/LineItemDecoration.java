/*
 * Divider for linear lists. getItemOffsets reserves spacing before every item except position 0,
 * and onDrawOver paints a bar of that thickness in the chosen colour after each attached child.
 */
package com.common.base.view.base.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView LinearLayout线性布局分割线
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private final int spacing;
    private Paint paint;

    /**
     * The values match RecyclerView.HORIZONTAL (0) and VERTICAL (1), so those constants can be
     * passed directly.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;

    public LineItemDecoration(int orientation, int spacing) {
        this(orientation, spacing, Color.parseColor("#e8e8e8"));
    }

    public LineItemDecoration(int orientation, int spacing, @ColorInt int color) {
        // Validates through setOrientation, so an unknown value throws IllegalArgumentException
        // before anything else is set.
        setOrientation(orientation);
        this.spacing = spacing;
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position rather than the adapter position, so offsets follow where the
        // item is laid out.
        int position = parent.getChildLayoutPosition(view);
        if (orientation == VERTICAL) {
            // For example, spacing 2 gives item 0 no offset and items 1, 2 and so on a 2-pixel top
            // gap, so gaps appear only between items.
            if (position != 0) {
                outRect.set(0, spacing, 0, 0);
            }
            else {
                outRect.set(0, 0, 0, 0);
            }
        }
        else {
            // Horizontal lists put the gap on the left instead.
            if (position != 0) {
                outRect.set(spacing, 0, 0, 0);
            }
            else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * Bars are drawn under each child in a vertical list and to its right in a horizontal one; the
     * bar after child i fills the gap reserved before child i+1.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Vertical-list bars span the child's width plus its side margins; horizontal-list
            // bars span its height plus its top and bottom margins.
            final boolean vertical = orientation == VERTICAL;
            final int left = vertical ? child.getLeft() - params.leftMargin : child.getRight() + params.rightMargin;
            final int right = vertical ? child.getRight() + params.rightMargin : left + spacing;
            final int top = vertical ? child.getBottom() + params.bottomMargin : child.getTop() - params.topMargin;
            final int bottom = vertical ? top + spacing : child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Only HORIZONTAL and VERTICAL are accepted, and the field is left unchanged on a bad value.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
