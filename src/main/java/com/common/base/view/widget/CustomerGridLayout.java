/*
 * Grid container with two helpers for adding children. One sizes a child to a third of the grid's
 * last measured width. The other places a child at a flat index as a row and column with equal
 * weight.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

public class CustomerGridLayout extends GridLayout {

    public CustomerGridLayout(Context context) {
        this(context, null);
    }

    public CustomerGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
    }

    public void addThirdWidthView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Uses the width from the most recent measure pass, so the grid needs to have been laid
        // out. For example, 900 px gives 300 px.
        layoutParams.width = getMeasuredWidth() / 3;
        view.setLayoutParams(layoutParams);

        addView(view);
    }

    public void addViewAtIndex(View view, int index) {
        if (view == null) {
            return;
        }
        // Index 7 in a 3-column grid maps to row 2, column 1. Weight 1 on both specs with width 0
        // lets the columns share the grid's width equally.
        Spec rowSpec = spec(index / getColumnCount(), 1.0F);
        Spec columnSpec = spec(index % getColumnCount(), 1.0F);
        LayoutParams layoutParams = new LayoutParams(rowSpec, columnSpec);
        layoutParams.width = 0;
        view.setLayoutParams(layoutParams);

        addView(view);
    }
}
