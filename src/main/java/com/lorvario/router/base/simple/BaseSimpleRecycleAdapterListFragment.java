/*
 * Parent-based list fragment that renders pages with a BaseRecyclerViewAdapter. initAdapter wires
 * the adapter through RecyclerViewHelper for scroll-to-end paging, pull-to-refresh and clicks.
 * Load more requests from the adapter's item count, and refresh requests from 0. setListData stops
 * the refresh spinner and lets the adapter merge the page, showing the empty view when the adapter
 * reports nothing to show.
 */
package com.lorvario.router.base.simple;

import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;

import java.util.List;
import java.util.Objects;

/**
 * 简单的列表fragment
 */
public abstract class BaseSimpleRecycleAdapterListFragment<T, V> extends BaseParentSimpleListFragment<T, V> {

    protected BaseRecyclerViewAdapter<T> adapter;


    @NonNull
    protected abstract BaseRecyclerViewAdapter<T> createAdapter();

    // 加载更多
    private void loadNextPage() {
        // Offset paging: the adapter's data count becomes the start. Example: 10 items gives
        // createPageRequest(10, 10).
        pageIndex = adapter.getDataCount();
        requestData();
    }

    private void reloadFirstPage() {
        pageIndex = 0;
        requestData();
    }

    @Override
    protected void initAdapter() {
        // Fails fast with NullPointerException if createAdapter returns null.
        adapter = Objects.requireNonNull(createAdapter(), "mAdapter cant be null");
        RecyclerViewHelper.newInstance()
                .createVertical(getContext(), recyclerView, adapter)
                .withScrollListener(this::loadNextPage)
                .withSwipeRefresh(swipeRefreshLayout, this::reloadFirstPage)
                .withClickListener(this::onItemClick);
    }

    protected abstract void onItemClick(int position, View itemView);


    protected void removeItem(int mRemoveIndex) {
        // Out-of-range indexes are ignored.
        if (dataList.size() > mRemoveIndex) {
            dataList.remove(mRemoveIndex);
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                // Emptied list: full redraw, then the inherited refresh restarts at offset 0.
                refresh();
            } else {
                adapter.notifyItemRemoved(mRemoveIndex);
                // Rebinds only the items after the removed one; removing the last item needs no
                // range update.
                if (mRemoveIndex != dataList.size()) {
                    adapter.notifyItemRangeChanged(mRemoveIndex, dataList.size() - mRemoveIndex);
                }
            }
        }
    }

    public void setListData(List<T> data, int page, int pageSize) {
        // Stops the spinner as soon as data arrives instead of waiting for hideLoading.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (!adapter.setPageData(page, pageSize, data)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

    }


}
