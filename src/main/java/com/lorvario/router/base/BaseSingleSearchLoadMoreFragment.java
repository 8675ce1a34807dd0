/*
 * Builds a vlayout RecyclerView from the subclass's load-more delegate adapter, with
 * pull-to-refresh and a load-more footer. Refresh reloads from offset 0 and load-more continues
 * from the adapter's item count. renderData merges each page and toggles the empty view.
 */
package com.lorvario.router.base;

import android.view.View;

import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.LoadMoreDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutBuilder;

import java.util.List;

/**
 * 分页加载类型的父类
 *
 * @param <E> entity 实体类
 * @param <V> vo 视图返回实体类
 */
public abstract class BaseSingleSearchLoadMoreFragment<E, V> extends BaseParentSingleSearchFragment<E, V,
        BaseLoadMoreDelegateAdapter<E>, BaseDelegateAdapter.OnItemClickListener> {
    private LoadMoreDelegateAdapter loadMoreAdapter;

    private void onRefreshData() {
        pageIndex = 0;
        loadData();
    }

    private void onLoadMoreData() {
        // The item count serves as the next offset; for example, 20 items held requests from 20.
        pageIndex = adapter.getItemCount();
        loadData();
    }

    @Override
    protected void initData() {
        adapter = createAdapter();
        extraData = getExtraData();
        // Without an adapter nothing is wired, and renderData later ignores results.
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(extraData);
        loadMoreAdapter = VLayoutBuilder.Builder
                .of(recyclerView)
                .addAdapter(adapter)
                .bindRefreshLayout(refreshLayout, this::onRefreshData)
                .addLoadMore(getContext(), this::onLoadMoreData)
                .getLoadMoreAdapter();
        adapter.setLoadMoreDelegateAdapter(loadMoreAdapter);
    }

    @Override
    public final void renderData(List<E> dataList, int pageIndex, int pageSize) {
        if (adapter == null) {
            return;
        }
        // When the merge reports no content, the empty view shows the current keyword as its text.
        if(adapter.updateLoadMoreData(pageIndex, pageSize, dataList)){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            emptyTextView.setText(keyword);
        }
    }
}
