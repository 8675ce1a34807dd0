/*
 * Callback with the long-pressed item's position and the view that received the press.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;

/**
 * Called when a list item (or a view in it) is long-pressed.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(int position, View view);
}
