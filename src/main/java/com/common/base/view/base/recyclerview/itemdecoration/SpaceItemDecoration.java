/*
 * Adds empty space around the items of a linear list without drawing anything.
 */
package com.common.base.view.base.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private final int spacing;

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;

    public SpaceItemDecoration(int orientation, int spacing) {
        setOrientation(orientation);
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (orientation == VERTICAL) {
            // The first item gets spacing on all four sides, and later items drop the top, so each
            // gap between items is one spacing rather than two. For example, spacing 8 gives item
            // 0 offsets (8,8,8,8) and item 1 offsets (8,0,8,8).
            if (position == 0) {
                outRect.set(spacing, spacing, spacing, spacing);
            }
            else {
                outRect.set(spacing, 0, spacing, spacing);
            }
        }
        else {
            if (position == 0) {
                outRect.set(spacing, spacing, spacing, spacing);
            }
            else {
                // Horizontal lists do the same along x, dropping the left side after item 0.
                outRect.set(0, spacing, spacing, spacing);
            }
        }
    }

    /**
     * Throws IllegalArgumentException for any other orientation value.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
