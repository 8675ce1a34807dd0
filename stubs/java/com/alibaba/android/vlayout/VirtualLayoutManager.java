/*
 * Stand-in for Alibaba's vlayout (see LayoutHelper): the layout manager of a DelegateAdapter's
 * list. The app's sub-adapters all use single-row helpers, so the rows are laid out one under
 * another, vertically.
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Plain vertical list here; vlayout's delegates to LayoutHelpers.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
