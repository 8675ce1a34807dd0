/*
 * List fragment that shows pages in a BaseLoadMoreDelegateAdapter built with VLayoutBuilder and
 * keeps the items in the inherited dataList. Pull-to-refresh requests from offset 0, and the
 * load-more footer requests from an offset equal to the number of items already held. setListData
 * clears the list for a first page and appends otherwise, then toggles the empty view.
 */
package com.lorvario.router.base.simple;

import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutBuilder;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.List;
import java.util.Objects;

/**
 * 简单的列表fragment
 */
public abstract class BaseSimpleDelegateAdapterListFragment<T, V> extends BaseParentSimpleListFragment<T, V> {

    protected BaseLoadMoreDelegateAdapter<T> adapter;

    @NonNull
    protected abstract BaseLoadMoreDelegateAdapter<T> createAdapter();

    /**
     * 刷新
     */
    private void refreshFromStart() {
        pageIndex = 0;
        requestData();
    }

    /**
     * 加载更多
     */
    private void loadMoreFromEnd() {
        // The position is an item offset, not a page number. Example: 20 items held gives
        // createPageRequest(20, 10).
        pageIndex = dataList.size();
        requestData();
    }

    @Override
    protected void initAdapter() {
        // Fails fast with NullPointerException if createAdapter returns null.
        adapter = Objects.requireNonNull(createAdapter(), "mAdapter cant be null");

        VLayoutBuilder.Builder LoadMoreAdapter = VLayoutBuilder.Builder.of(recyclerView)
                .addAdapter(adapter)
                .bindRefreshLayout(swipeRefreshLayout, this::refreshFromStart)
                .addLoadMore(getContext(), this::loadMoreFromEnd);

        adapter.setOnItemClickListener((viewId, position) -> onItemClick(position, viewId));
        // The adapter is told about the load-more delegate so its footer can be driven from the
        // adapter.
        adapter.setLoadMoreDelegateAdapter(LoadMoreAdapter.getLoadMoreAdapter());
    }

    protected abstract void onItemClick(int position, int viewType);

    protected void removeItem(int mRemoveIndex) {
        // Indexes at or past the end are ignored.
        if (dataList.size() > mRemoveIndex) {
            dataList.remove(mRemoveIndex);
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                // Removing the last item empties the list, so the whole list is redrawn and the
                // first page is fetched again.
                refresh();
            } else {
                adapter.notifyItemRemoved(mRemoveIndex);
                // Example: 5 items, remove index 2; size becomes 4, so positions 2..3 are rebound
                // with notifyItemRangeChanged(2, 2). Removing the final item skips this because
                // nothing shifted.
                if (mRemoveIndex != dataList.size()) {
                    adapter.notifyItemRangeChanged(mRemoveIndex, dataList.size() - mRemoveIndex);
                }
            }
        }
    }

    public void setListData(List<T> data, int page, int pageSize) {
        // A first-page result replaces the current items, and later pages append.
        if (page == 0) {
            dataList.clear();
        }
        CollectionUtils.addAll(dataList, data);
        if (CollectionUtils.isEmpty(dataList)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
