/*
 * Standalone list fragment with the same layout and presenter flow as the shared parent, adding a
 * model container and an onTitleReady hook. lazyLoad finds the views, sets title and shadow
 * visibility, creates the adapter, and uses RecyclerViewHelper to attach a vertical layout,
 * scroll-to-end paging, pull-to-refresh and item clicks before the first request. Paging keeps a
 * private pageIndex that is 0 for refresh and the adapter's data count for load more. Page results
 * go to adapter.setPageData, whose boolean result decides whether the empty view shows.
 */
package com.lorvario.router.base.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.BaseResponse;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表fragment
 */
public abstract class BaseSimpleListFragment<T, V> extends BaseFragment<PagedListContract.Presenter<V>> implements PagedListContract.View2<V> {

    /**
     * Assigned in lazyLoad from createAdapter; null before lazyLoad runs.
     */
    protected BaseRecyclerViewAdapter<T> adapter;
    protected RelativeLayout titleLayout;
    protected RecyclerView recyclerView;
    protected VpSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Used by showError and removeItem; setListData writes to the adapter, not to this list.
     */
    protected List<T> dataList = new ArrayList<>();
    protected LinearLayout emptyLayout;
    protected TextView emptyText;
    protected View shadowView;
    /**
     * Container found in lazyLoad and exposed to subclasses; the code here leaves it as the layout
     * defines it.
     */
    protected FrameLayout modelLayout;

    /**
     * Private, so subclasses change it only through reloadFirstPage or the scroll and refresh
     * callbacks.
     */
    private int pageIndex = 0;


    @NonNull
    protected abstract BaseRecyclerViewAdapter<T> createAdapter();

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    protected abstract void initViews();

    protected abstract boolean hasTitle();

    @NonNull
    protected abstract String getEmptyText();

    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Runs after the title visibility is set and before the shadow and adapter are set up.
     */
    protected void onTitleReady() {

    }

    /**
     * Runs after the RecyclerView is fully wired and just before the first request.
     */
    protected void onInitComplete() {
    }

    /**
     * 发起请求后调用
     */
    protected void onRequestFinished() {


    }

    /**
     * Page size sent with every request; load more advances by the items actually held, not by
     * this value.
     */
    protected int getPageSize() {
        return 10;
    }

    /**
     * Returning null skips the network call but still runs onRequestFinished.
     */
    protected abstract Observable<BaseResponse<V>> createRequest(int pageIndex, int pageSize);

    @Override
    protected PagedListContract.Presenter<V> createPresenter() {
        return new PagedListPresenter<>();
    }

    protected boolean hasShadow() {
        return hasTitle();
    }

    // 加载更多
    private void loadNextPage() {
        // Uses the adapter's item count as an offset. Example: 30 items shown gives
        // createRequest(30, 10).
        pageIndex = adapter.getDataCount();
        requestData();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Swipe callback; same effect as reloadFirstPage but kept private for the helper.
        pageIndex = 0;
        requestData();
    }

    protected abstract void onItemClick(int position, View itemView);

    /**
     * Public entry for subclasses to restart from the first page.
     */
    protected void reloadFirstPage() {
        pageIndex = 0;
        requestData();
    }

    protected void requestData() {
        // The factory is invoked twice, once to test for null and once for the request actually
        // sent.
        if (createRequest(pageIndex, getPageSize()) != null) {
            presenter.loadPage(createRequest(pageIndex, getPageSize()), pageIndex, getPageSize());

        }
        // Called as soon as loadPage returns, whatever the outcome of the request.
        onRequestFinished();
    }

    @Override
    public void showError(int errorNo, String message) {
        super.showError(errorNo, message);
        // Shows the empty view only when dataList holds no items.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setListData(List<T> data, int page, int pageSize) {
        // The adapter decides how page and pageSize merge the new items; when it returns false the
        // empty view is shown.
        if (!adapter.setPageData(page, pageSize, data)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    protected void removeItem(int mRemoveIndex) {
        // Indexes at or beyond dataList's size are ignored.
        if (dataList.size() > mRemoveIndex) {
            dataList.remove(mRemoveIndex);
            if (dataList.size() == 0) {
                adapter.notifyDataSetChanged();
                // An emptied list triggers a full redraw and a reload from offset 0.
                reloadFirstPage();
            } else {
                adapter.notifyItemRemoved(mRemoveIndex);
                // Example: 4 items, remove index 1; size 3, so positions 1..2 are rebound with
                // notifyItemRangeChanged(1, 2). Removing the last item skips this.
                if (mRemoveIndex != dataList.size()) {
                    adapter.notifyItemRangeChanged(mRemoveIndex, dataList.size() - mRemoveIndex);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    protected void lazyLoad() {
        // initViews runs before the view fields are assigned.
        initViews();
        titleLayout = rootView.findViewById(R.id.rl_title);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyLayout = rootView.findViewById(R.id.empty);
        shadowView = rootView.findViewById(R.id.include_shadow);
        modelLayout = rootView.findViewById(R.id.fl_model);

        swipeRefreshLayout.setEnabled(isRefreshEnabled());

        if (hasTitle()) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        onTitleReady();

        if (hasShadow()) {
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }
        // No null check here; the adapter must exist before RecyclerViewHelper binds it below.
        adapter = createAdapter();

        emptyText.setText(getEmptyText());

        RecyclerViewHelper.newInstance()
                .createVertical(getContext(), recyclerView, adapter)
                .withScrollListener(this::loadNextPage)
                .withSwipeRefresh(swipeRefreshLayout, this::onRefresh)
                .withClickListener(this::onItemClick);

        onInitComplete();
        requestData();
    }
}
