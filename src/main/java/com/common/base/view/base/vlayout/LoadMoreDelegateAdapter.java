/*
 * Footer section that shows paging status below the other vlayout sections and triggers the next
 * page load. Its list holds one placeholder entry, so it always contributes exactly one row, drawn
 * as hidden, loading, failed or end according to loadState. A scroll listener calls
 * OnLoadMoreListener when scrolling stops with the last row visible. It also sets isLoading, so
 * only one request is made until a show or hide call resets the flag. A bound SwipeRefreshLayout
 * that is refreshing blocks the trigger.
 */
package com.common.base.view.base.vlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.view.base.recyclerview.OnLoadMoreListener;
import com.galbetra.android.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多（VLayout）
 **/
public class LoadMoreDelegateAdapter extends BaseDelegateAdapter {

    /**
     * Holds the footer layout's progress bar and status text, looked up once when the holder is
     * created.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private TextView statusText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress);
            statusText = view.findViewById(R.id.tv_status);
        }
    }

    /**
     * 隐藏当前VIEW
     */
    private static final int STATE_HIDDEN = -1;
    /**
     * 显示等待下页数据
     */
    private static final int STATE_LOADING = 0;
    /**
     * 显示网络错误
     */
    private static final int STATE_FAILED = 1;
    /**
     * 显示加载完成
     */
    private static final int STATE_END = 2;

    /**
     * When empty, the default loading string resource is shown instead.
     */
    private String loadingText = "";
    /**
     * Set when scrolling triggers a load, and cleared by every state change that goes through
     * setLoadState.
     */
    protected boolean isLoading = false;
    /*初始状态隐藏footer*/
    private int loadState = STATE_HIDDEN;
    protected OnLoadMoreListener loadMoreListener;
    protected boolean loadMoreEnabled = false;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Updated on every scroll, so the idle check uses the latest position.
     */
    private int lastVisibleItem;

    /**
     * Private, so instances come from create, which supplies the single-entry list.
     */
    private LoadMoreDelegateAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * 附加滑动监听
     *
     * @param recyclerView 使用VirtualLayoutManager的列表
     */
    private void attachScrollListener(RecyclerView recyclerView) {
        // The cast assumes the list uses VirtualLayoutManager, as VLayoutBuilder sets up; any
        // other manager throws ClassCastException.
        VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // During pull-to-refresh, reaching the bottom must not also start a page load.
                if (isRefreshing()) {
                    return;
                }
                LogUtils.d("LoadMoreDeleateAdapter: mLastVisibleItem: " + lastVisibleItem + "  recyclerView.getAdapter().getItemCount():  " +
                        recyclerView.getAdapter().getItemCount() + " isLoading:  " + isLoading + "  mLoadMoreEnable: " + loadMoreEnabled);
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == recyclerView.getAdapter().getItemCount()
                        && !isLoading && loadMoreEnabled) {
                    // Set before the callback, so further idle events during the request are
                    // ignored.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }

        });
    }


    public static LoadMoreDelegateAdapter create(Context context) {
        // One placeholder entry makes getItemCount return 1; binding does not use its value.
        List<String> list = new ArrayList<>();
        list.add("1");
        return new LoadMoreDelegateAdapter(context, list);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_layout_load_more;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    private boolean isRefreshing() {
        return refreshLayout != null && refreshLayout.isRefreshing();
    }

    private void onRetryClick(View view) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Every position returns the same fixed type, because this section has one kind of row.
     */
    @Override
    public int getItemViewType(int position) {
        //footer使用固定的TYPE
        return 0x111;
    }

    /**
     * Clears isLoading so the next scroll to the bottom can trigger again, then redraws the footer
     * in the new state.
     */
    private void setLoadState(int loadState) {
        this.isLoading = false;
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    private void bindFooterView(FooterViewHolder footerViewHolder) {
        switch (loadState) {
            case STATE_HIDDEN: /*隐藏*/
                // GONE leaves a row of zero height, so the section still counts one item.
                footerViewHolder.itemView.setVisibility(View.GONE);
                break;
            case STATE_LOADING: /*加载中*/
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.statusText.setText(TextUtils.isEmpty(loadingText) ? AppPreferences.getInstance().getStringById(R.string.common_load_more_in) : loadingText);
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:  /*加载错误，重新加载*/
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.statusText.setText(AppPreferences.getInstance().getStringById(R.string.load_more_fail_click_again_tip));
                // In the failed state, tapping the footer asks the listener for the page again.
                footerViewHolder.itemView.setOnClickListener(this::onRetryClick);
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                break;
            case STATE_END:  /*加载结束*/
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.statusText.setText(AppPreferences.getInstance().getStringById(R.string.home_footer_text));
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder always returns a FooterViewHolder.
        bindFooterView((FooterViewHolder) holder);
    }

    /**
     * 当前加载状态
     *
     * @return true 正在加载中
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 是否正在加载更多 或 正在刷新
     *
     * @return true 正在加载或刷新中
     */
    public boolean isLoadingOrRefreshing() {
        return isLoading() || isRefreshing();
    }


    /**
     * 隐藏底部加载更多视图
     */
    public void hideFooter() {
        // hideFooter and showEndFooter turn the scroll trigger off, while showLoadingFooter and
        // showLoadFailedFooter turn it on.
        this.loadMoreEnabled = false;
        setLoadState(STATE_HIDDEN);
    }

    /**
     * 是否允许加载更多
     *
     * @return true 允许加载
     */
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 显示正在加载
     */
    public void showLoadingFooter() {
        this.loadMoreEnabled = true;
        setLoadState(STATE_LOADING);
    }

    /**
     * 显示加载完成，没有数据了
     */
    public void showEndFooter() {
        this.loadMoreEnabled = false;
        setLoadState(STATE_END);
    }

    /**
     * 显示加载失败
     */
    public void showLoadFailedFooter() {
        this.loadMoreEnabled = true;
        setLoadState(STATE_FAILED);
    }

    /**
     * 将状态设为加载中，不刷新视图
     */
    public void markLoadingState() {
        // Changes the state without notifying, so the footer shows it only at its next bind.
        loadState = STATE_LOADING;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    /**
     * 设置是否启动加载更多
     *
     * @param loadMoreListener null为禁用
     */
    public LoadMoreDelegateAdapter enableLoadMore(RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        // A null listener turns the scroll trigger off, but the scroll listener is still attached.
        this.loadMoreListener = loadMoreListener;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
        } else {
            loadMoreEnabled = false;
        }
        attachScrollListener(recyclerView);
        return this;
    }

    /**
     * 刷新中时,滚动到底部不触发加载更多
     *
     * @param refreshLayout 刷新布局
     */
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
