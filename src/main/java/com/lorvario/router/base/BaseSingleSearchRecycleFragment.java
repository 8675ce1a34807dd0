/*
 * Wires a vertical RecyclerView with the click listener from getExtraData, pull-to-refresh and
 * scroll load-more. Refresh reloads from offset 0 and load-more from the adapter's data count.
 * renderData merges the page through setPageData and shows the keyword in the empty view when
 * nothing is there.
 */
package com.lorvario.router.base;

import android.view.View;

import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;

import java.util.List;

/**
 * recycle加载类型的父类
 *
 * @param <E> entity 实体类
 * @param <V> vo 视图返回实体类
 */
public abstract class BaseSingleSearchRecycleFragment<E, V> extends BaseParentSingleSearchFragment<E, V,
        BaseRecyclerViewAdapter<E>, OnItemClickListener> {

    private void onRefreshData() {
        pageIndex = 0;
        loadData();
    }

    private void onLoadMoreData() {
        // The data count is the next offset; for example, 20 rows held requests from 20.
        pageIndex = adapter.getDataCount();
        loadData();
    }

    @Override
    protected void initData() {
        adapter = createAdapter();
        extraData = getExtraData();
        // A null adapter skips all wiring, and renderData then ignores results.
        if (adapter == null) {
            return;
        }
        RecyclerViewHelper.newInstance()
                .createVertical(getContext(), recyclerView, adapter)
                .withClickListener(extraData)
                .withSwipeRefresh(refreshLayout, this::onRefreshData)
                .withScrollListener(this::onLoadMoreData);
    }

    @Override
    public final void renderData(List<E> dataList, int pageIndex, int pageSize) {
        if (adapter == null) {
            return;
        }
        if (adapter.setPageData(pageIndex, pageSize, dataList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyTextView.setText(keyword);
        }
    }
}
