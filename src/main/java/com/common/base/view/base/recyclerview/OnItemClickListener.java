/*
 * Callback with the clicked item's adapter position and the view that got the click.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;

/**
 * Called when a list item (or a view in it) is clicked.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
