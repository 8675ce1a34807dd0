/*
 * Draws grid dividers. getItemOffsets reserves a bottom gap of heightSpacing and a right gap of
 * widthSpacing for each item, skipping the bottom gap on the last row and the right gap on the
 * last column. onDrawOver then paints bars into those gaps with one Paint. The row and column
 * tests handle GridLayoutManager and both orientations of StaggeredGridLayoutManager, using the
 * span count from the layout manager, and noEdgeSpacing turns off right gaps and vertical bars.
 */
package com.common.base.view.base.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView Grid布局分割线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private boolean noEdgeSpacing = false;
    private Paint paint;
    private int color = Color.parseColor("#E8E8E8");
    /**
     * Gap sizes in pixels: heightSpacing below each item and widthSpacing to its right.
     */
    private int heightSpacing = 2;
    private int widthSpacing = 2;

    public DividerGridItemDecoration() {
        this(false);
    }

    public DividerGridItemDecoration(boolean noEdgeSpacing) {
        this.noEdgeSpacing = noEdgeSpacing;
        paint = new Paint();
        paint.setColor(color);
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Positions fill rows from left to right, so with spanCount 3, positions 2, 5 and 8
            // end their rows.
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            }
            else {
                // A horizontal staggered grid swaps rows and columns, so it uses the rounded-count
                // test that the grid row check uses.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the count down to whole rows. For example, 7 items in 3 columns give 6, so
            // only position 6 counts as the last row.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount) {
                    return true;
                }
            }
            else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Updates both the field and the Paint, so the next draw uses the new colour.
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
        paint.setColor(color);
    }

    private void setSpacing(int spacing) {
        this.heightSpacing = spacing;
        this.widthSpacing = spacing;
    }

    /**
     * Bars are drawn after the children, on top of them. Horizontal bars always draw, while
     * vertical bars follow the noEdgeSpacing flag.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        if (!noEdgeSpacing) {
            drawVertical(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // Uses adapter positions and the adapter's item count, so an adapter must be set before
        // layout.
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test runs first, so an item in both the last row and the last column still
        // gets its right gap.
        if (isLastRaw(parent, itemPosition, spanCount, childCount)) { // 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, noEdgeSpacing ? 0 : widthSpacing, 0);
        }
        else if (isLastColumn(parent, itemPosition, spanCount, childCount)) { // 如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, heightSpacing);
        }
        else {
            outRect.set(0, 0, noEdgeSpacing ? 0 : widthSpacing, heightSpacing);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            // Here i is an index among the attached children, and the count is the attached child
            // count, not adapter positions.
            if (!isLastRaw(parent, i, spanCount, childCount)) { // 如果是最后一行，则不需要绘制底部
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                final int right = child.getRight() + params.rightMargin;
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + heightSpacing;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Draws a widthSpacing bar to the right of every attached child, with no last-column check.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + widthSpacing;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Returns -1 when the layout manager is neither grid type; because any n % -1 is 0, every
     * position then counts as the last column.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
