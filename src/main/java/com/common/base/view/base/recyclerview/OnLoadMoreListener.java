/*
 * Single callback a list fires to ask for its next page.
 */
package com.common.base.view.base.recyclerview;

/**
 * Called when a list is scrolled to its end and can load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
