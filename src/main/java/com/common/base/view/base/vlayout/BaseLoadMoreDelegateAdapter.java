/*
 * Adds paging to BaseDelegateAdapter: each loaded page is appended to the shared item list, and
 * the linked LoadMoreDelegateAdapter footer is switched to loading, end or hidden.
 * setLoadMoreDelegateAdapter must be called before updateLoadMoreData.
 */
package com.common.base.view.base.vlayout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galbetra.android.lib.util.CollectionUtils;

import java.util.List;
import java.util.Objects;

/**
 * vlayout的加载更多
 **/
public abstract class BaseLoadMoreDelegateAdapter<K> extends BaseDelegateAdapter<K> {

    private LoadMoreDelegateAdapter loadMoreAdapter;

    public BaseLoadMoreDelegateAdapter(Context context, List<K> list) {
        super(context, list);
    }

    /**
     * 必须先调用此方法设置加载更多的adapter
     *
     * @param loadMoreAdapter 加载更多的adapter
     */
    public void setLoadMoreDelegateAdapter(@NonNull LoadMoreDelegateAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    /**
     * 加载更多
     *
     * @param page     页码，为0时先清空已有数据
     * @param pageSize 每页数量
     * @param list     本页数据
     */
    public boolean updateLoadMoreData(int page, int pageSize, List<K> list) {
        // Throws NullPointerException with this message when no footer adapter has been set.
        Objects.requireNonNull(loadMoreAdapter, "mLoadMoreDelegateAdapter 不得为空。 请先调用setLoadMoreDelegateAdapter");
        if (page == 0) {
            items.clear();
            notifyDataSetChanged();
            // 重置为加载中状态
            loadMoreAdapter.markLoadingState();
        }
        // For an empty page the footer is hidden if nothing is loaded at all, and the method
        // returns false. If earlier pages exist, the end footer is shown and it returns true.
        if (list == null || list.size() == 0) {
            if (CollectionUtils.isEmpty(items)) {
                loadMoreAdapter.hideFooter();
            } else {
                loadMoreAdapter.showEndFooter();
            }
            return items.size() != 0;
        }
        items.addAll(list);
        notifyDataSetChanged();
        // A page shorter than pageSize means there is nothing more to fetch. With pageSize 20, a
        // page of 12 shows the end footer, while a full page of 20 keeps loading enabled.
        if (list.size() < pageSize) {
            //没有更多数据了
            loadMoreAdapter.showEndFooter();
        } else {
            //准备加载
            loadMoreAdapter.showLoadingFooter();
        }
        return true;
    }
}
