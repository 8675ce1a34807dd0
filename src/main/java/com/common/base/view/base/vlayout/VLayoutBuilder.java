/*
 * Sets up a RecyclerView for vlayout: Builder.of installs a VirtualLayoutManager and one
 * DelegateAdapter, and later calls add, insert or look up section adapters in it. It can also
 * create a LoadMoreDelegateAdapter footer bound to the list's scrolling and link it with a
 * SwipeRefreshLayout, with those two calls made in either order. Each setup method returns the
 * builder for chaining.
 */
package com.common.base.view.base.vlayout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.view.base.recyclerview.OnLoadMoreListener;

/**
 * VLAYOUT的Builder
 **/
public class VLayoutBuilder {

    /**
     * Only the nested Builder is used, so this outer class is never instantiated.
     */
    private VLayoutBuilder() {

    }

    public static class Builder {
        private SwipeRefreshLayout refreshLayout;
        private DelegateAdapter delegateAdapter;
        private LoadMoreDelegateAdapter loadMoreAdapter;
        private RecyclerView recyclerView;

        /**
         * The manager and adapter are installed here, so adapters added later show at once and the
         * footer's scroll listener finds a VirtualLayoutManager.
         */
        private Builder(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this.recyclerView.getContext());
            this.recyclerView.setLayoutManager(virtualLayoutManager);
            //VLayout额外的:delegateAdapter
            delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
            this.recyclerView.setAdapter(delegateAdapter);
        }

        public static Builder of(RecyclerView recyclerView) {
            return new Builder(recyclerView);
        }

        /**
         * 添加Adapter
         */
        public Builder addAdapter(DelegateAdapter.Adapter adapter) {
            // Appends after the existing sections, which display in the order they were added.
            delegateAdapter.addAdapter(adapter);
            return this;
        }

        /**
         * 插入一个Adapter
         */
        public Builder insertAdapter(int index, DelegateAdapter.Adapter adapter) {
            // Matches by identity, and an adapter already present is removed first so it is never
            // held twice.
            for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
                DelegateAdapter.Adapter item = delegateAdapter.findAdapterByIndex(i);
                if (item == adapter) {
                    //已经加入
                    delegateAdapter.removeAdapter(adapter);
                    break;
                }
            }
            // The index counts after that removal; e.g. with A, B, C, insertAdapter(2, A) first
            // leaves B, C and then gives B, C, A.
            delegateAdapter.addAdapter(index, adapter);
            return this;
        }

        /**
         * 获取Adapter的角标
         */
        public int indexOfAdapter(DelegateAdapter.Adapter adapter) {
            for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
                DelegateAdapter.Adapter item = delegateAdapter.findAdapterByIndex(i);
                if (item == adapter) {
                    return i;
                }
            }
            // -1 means the adapter is not in the DelegateAdapter.
            return -1;
        }

        /**
         * 根据角标获取Adapter
         */
        public DelegateAdapter.Adapter getAdapterAt(int index) {
            return delegateAdapter.findAdapterByIndex(index);
        }

        /**
         * 获取加载更多的adapter
         */
        public LoadMoreDelegateAdapter getLoadMoreAdapter() {
            return loadMoreAdapter;
        }

        /**
         * 添加加载更多
         */
        public Builder addLoadMore(Context context, final OnLoadMoreListener loadMoreListener) {
            // Without a context no footer is created, and getLoadMoreAdapter keeps returning the
            // previous one.
            if (context == null) {
                return this;
            }
            // Call this after adding the content adapters, because the footer is appended at the
            // end and the scroll trigger fires only when the last row is visible.
            LoadMoreDelegateAdapter loadMoreAdapter = LoadMoreDelegateAdapter.create(context);
            //绑定滚动监听
            loadMoreAdapter.enableLoadMore(recyclerView, loadMoreListener);
            setLoadMoreAdapter(loadMoreAdapter);
            return this;
        }

        /**
         * 添加加载更多
         */
        public Builder addLoadMoreHome(Context context, final OnLoadMoreListener loadMoreListener) {
            if (context == null) {
                return this;
            }
            LoadMoreDelegateAdapter loadMoreAdapter = LoadMoreDelegateAdapter.create(context);
            // Works like addLoadMore but replaces the default loading text with the home string.
            loadMoreAdapter.setLoadingText(AppPreferences.getInstance().getStringById(R.string.common_load_more_home));
            //绑定滚动监听
            loadMoreAdapter.enableLoadMore(recyclerView, loadMoreListener);
            setLoadMoreAdapter(loadMoreAdapter);
            return this;
        }

        /**
         * 设置加载更多的adapter
         */
        public Builder setLoadMoreAdapter(LoadMoreDelegateAdapter loadMoreAdapter) {
            // A null adapter is ignored and the previous footer is kept.
            if (loadMoreAdapter != null) {
                this.loadMoreAdapter = loadMoreAdapter;
                delegateAdapter.addAdapter(this.loadMoreAdapter);
                // Passing the refresh layout here and in bindRefreshLayout lets those two calls
                // come in either order.
                if (refreshLayout != null) {
                    this.loadMoreAdapter.setRefreshLayout(refreshLayout);
                }
            }
            return this;
        }

        /**
         * 设置刷新布局
         */
        public Builder bindRefreshLayout(@NonNull SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
            this.refreshLayout = refreshLayout;
            this.refreshLayout.setColorSchemeResources(R.color.common_27ad9a);
            this.refreshLayout.setOnRefreshListener(onRefreshListener);
            // A footer added earlier gets the refresh layout now, so refreshing blocks its scroll
            // trigger.
            if (loadMoreAdapter != null) {
                loadMoreAdapter.setRefreshLayout(refreshLayout);
            }
            return this;
        }

    }
}
