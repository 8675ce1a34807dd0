/*
 * Places children in a grid of equal cells, filled left to right and then row by row. onMeasure
 * picks the cell size and measures every child exactly to it. The cell is a third of the width and
 * square unless a setter fixed one side. The view's own height is sized for rows of three.
 * onLayout then walks the children, keeping a running x, y and column index.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 流布局容器
 *
 * </pre>
 */
public class FlowLayout extends LinearLayout {

    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowSizes = new ArrayList<>();

    private int cellHeight;
    private int cellWidth;
    private boolean customCellHeight;
    private boolean customCellWidth;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = this.cellWidth;
        int cellHeight = this.cellHeight;

        int width = r - l;
        // Columns are the cells that fit across the width: 360 wide with 120 cells gives 3, and no
        // cell width gives one column. A width narrower than one cell gives 0, so the wrap check
        // below is true for every child and each child gets its own row.
        int numCols = cellWidth > 0 ? width / cellWidth : 1;
        if (numCols < 0) {
            numCols = 1;
        }
        int count = getChildCount();
        int x = 0;
        int y = 0;
        int col = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The offsets center a child that is smaller than its cell; a child measured exactly
            // to the cell gets 0.
            int leftOffset = (cellWidth - childWidth) / 2;
            int topOffset = (cellHeight - childHeight) / 2;
            child.layout(x + leftOffset, y + topOffset, x + leftOffset + childWidth,
                    y + topOffset + childHeight);
            // After the last column, x returns to 0 and y moves down one cell height; otherwise x
            // steps one cell to the right.
            if (col >= (numCols - 1)) {
                x = 0;
                y += cellHeight;
                col = 0;
            } else {
                x += cellWidth;
                col++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWith = MeasureSpec.getSize(widthMeasureSpec);
        // Unless set by the setters, cells are square and a third of the given width. Example: 360
        // gives 120 x 120.
        if (!customCellWidth) {
            cellWidth = viewWith / 3;
        }
        if (!customCellHeight) {
            cellHeight = cellWidth;
        }
        // 构建list中所有item的测量规则
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

        int targetViewCount = getChildCount();

        for (int i = 0; i < targetViewCount; i++) {
            View childView = getChildAt(i);
            childView.measure(cellWidthSpec, cellHeightSpec);
        }
        int w = viewWith;
        // Rows are counted in groups of three, rounding up: 7 children give 3 rows, so h is 3 *
        // cellHeight before resolveSize applies the parent's limits.
        int h = cellHeight * (targetViewCount % 3 == 0 ? targetViewCount / 3 : targetViewCount / 3 + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    /**
     * Fixes the cell height so onMeasure stops deriving it from the width, then asks for a new
     * measure and layout.
     */
    public void setmCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
        customCellHeight = true;
        requestLayout();
    }

    /**
     * Works like the height setter. If only the width is fixed, the height still copies it and the
     * cells stay square.
     */
    public void setmCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
        customCellWidth = true;
        requestLayout();
    }
}
