/*
 * Base list fragment that sets up a title, shadow, empty view and pull-to-refresh from the shared
 * layout, and loads pages through a PagedListPresenter. lazyLoad runs the steps in a fixed order:
 * the subclass initViews hook, view lookup and visibility setup, initAdapter, onViewsReady, then
 * the first requestData. pageIndex is the shared paging position that subclasses set before
 * calling requestData, and 0 means the first page. Results come back through showData from the
 * presenter, and the presenter's hideLoading also stops the refresh spinner.
 */
package com.lorvario.router.base.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.BaseResponse;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表fragment
 */
public abstract class BaseParentSimpleListFragment<T, V> extends BaseFragment<PagedListContract.Presenter<V>> implements PagedListContract.View2<V> {

    protected RelativeLayout titleLayout;
    protected RecyclerView recyclerView;
    protected VpSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Item store for subclasses that keep their own list; showError checks it to decide whether to
     * show the empty view.
     */
    protected List<T> dataList = new ArrayList<>();
    protected LinearLayout emptyLayout;
    protected View shadowView;
    protected TextView emptyText;
    /**
     * Passed to createPageRequest as its first argument; subclasses set it to 0 to refresh or to
     * an item count to load more.
     */
    protected int pageIndex = 0;




    protected abstract void initViews();

    protected abstract void initAdapter();

    protected abstract boolean hasTitle();

    @NonNull
    protected abstract String getEmptyText();

    protected boolean isRefreshEnabled() {
        return true;
    }

    // 在viewInit后调用
    protected void onViewsReady() {
    }

    protected void onListLoaded() {

    }

    protected int getPageSize() {
        return 10;
    }

    /**
     * Returning null skips the network call; onListLoaded still runs.
     */
    protected abstract Observable<BaseResponse<V>> createPageRequest(int page, int pageSize);

    @Override
    protected PagedListContract.Presenter<V> createPresenter() {
        return new PagedListPresenter<>();
    }

    protected void requestData() {
        // The factory is called once for the null check and again to build the request that is
        // sent.
        if (createPageRequest(pageIndex, getPageSize()) != null) {
            presenter.loadPage(createPageRequest(pageIndex, getPageSize()), pageIndex, getPageSize());
        }
        // Runs right after loadPage returns, whether or not a request was made, not when data
        // arrives.
        onListLoaded();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner as well as the loading view, so a refresh ends on both
        // success and completion paths that hide loading.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(int errorNo, String message) {
        super.showError(errorNo, message);
        // The empty view appears on error only when nothing has been loaded yet; existing items
        // stay visible.
        if (dataList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    protected boolean hasShadow() {
        return hasTitle();
    }

    protected void refresh() {
        pageIndex = 0;
        requestData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }


    @Override
    protected void lazyLoad() {

        // initViews runs before any field below is assigned, so it must not touch these views.
        initViews();
        titleLayout = rootView.findViewById(R.id.rl_title);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyLayout = rootView.findViewById(R.id.empty);
        shadowView = rootView.findViewById(R.id.include_shadow);

        swipeRefreshLayout.setEnabled(isRefreshEnabled());

        if (hasTitle()) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        if (hasShadow()) {
            shadowView.setVisibility(View.VISIBLE);
        } else {
            shadowView.setVisibility(View.GONE);
        }

        emptyText.setText(getEmptyText());


        // initAdapter runs after recyclerView and swipeRefreshLayout are found, because subclasses
        // wire the adapter to both.
        initAdapter();

        onViewsReady();
        requestData();
    }
}
