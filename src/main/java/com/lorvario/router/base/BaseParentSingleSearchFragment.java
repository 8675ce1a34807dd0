/*
 * Base search screen on BaseFragment, using a RequestPresenter. lazyLoad looks up all views in the
 * shared layout, then sets up the filter, the search box, subclass data and the page size. Each
 * search, from submit, keyword change or filter choice, goes through search(): it resets pageIndex
 * to 0 and calls loadData, which hands createRequest() with pageIndex and pageSize to the
 * presenter. Results come back through onResult to renderData, and any refresh spinner is stopped.
 * The view fields are assigned only in lazyLoad, so search, clearSearchResult and the listeners
 * depend on it having run.
 */
package com.lorvario.router.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.app.AppPreferences;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.Consumer;
import com.common.base.util.popup.SelectorPopup;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.lorvario.router.R;
import com.lorvario.router.contract.RouterContract;
import com.lorvario.router.presenter.RequestPresenter;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * E is the list item type and V the response payload; T is the adapter type and Y the extra-data
 * type. The presenter is typed as RequestView<V>.
 */
public abstract class BaseParentSingleSearchFragment<E, V, T,Y> extends BaseFragment<RouterContract.RequestView<V>> implements RouterContract.ResultView<List<E>> {

    //头部 线性布局
    LinearLayout headerLayout;
    //搜索 view
    CommonSearchEditTextView searchEditText;
    TextView emptyTextView;
    //空布局
    View emptyView;
    /**
     * Changed only by the filter popup, and only when a different option is picked.
     */
    protected String filterLabel = "全部";
    //过滤view
    TextView filterTextView;
    LinearLayout filterLayout;
    RecyclerView recyclerView;
    public VpSwipeRefreshLayout refreshLayout;
    protected T adapter;
    /**
     * current search page index.
     */
    protected int pageIndex = 0;
    /**
     * current search page size.
     */
    protected int pageSize = 10;
    /**
     * current search key word.
     */
    protected String keyword;

    public List<E> dataList = new ArrayList<>();


    public Y extraData;

    @Override
    protected int getLayoutId() {
        // The shared layout must contain every id that lazyLoad looks up.
        return R.layout.router_base_single_search_fragment;
    }

    private void updateFilterVisibility() {
        // The filter is shown only for a logged-in user, with the filter enabled and a non-empty
        // options list. Otherwise the filter views keep their layout visibility and get no click
        // handlers.
        boolean filterVisible = AppPreferences.getInstance().isLoggedIn()
                && isFilterEnabled()
                && !CollectionUtils.isEmpty(getFilterOptions());
        if (filterVisible) {
            filterTextView.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
            filterTextView.setText(getFilterTitle());

            filterTextView.setOnClickListener(this::onFilterTextClick);
            filterLayout.setOnClickListener(this::onFilterIconClick);
        }
    }

    private void initSearchView() {
        // A hint id of 0 or less means no hint is set.
        if (getHintResId() > 0) {
            searchEditText.getEditText().setHint(getHintResId());
        }
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setCancelVisible(View.VISIBLE);
        searchEditText.setSearchVisible(View.GONE);
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.SearchListener() {
            @Override
            public void onClear() {
                clearSearchResult();
            }

            @Override
            public void onSearch(String key) {
                search(key);
            }

            @Override
            public void onTextChanged(CharSequence s) {
                // Clearing the text resets the keyword and hides both the list and the empty view
                // without sending a request.
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBack() {
                exitSearch();
            }
        });

        // Each keyword change starts a new search from page 0; search answers empty text with a
        // toast instead.
        searchEditText.setOnTextWatcher(new CommonSearchEditTextView.OnKeywordChangeListener() {
            @Override
            public void onKeywordChanged(String keyword) {
                search(keyword);
            }
        });


        //打开键盘
        searchEditText.requestEditFocus();
    }

    private void onFilterTextClick(View view) {
        showFilterPopup();
    }

    private void onFilterIconClick(View view) {
        showFilterPopup();
    }

    private void showFilterPopup() {
        SelectorPopup.showSelectorFullWidth(getContext(), getFilterTitle(), getFilterOptions(), filterTextView, new Consumer<String>() {
            @Override
            public void accept(String s) {
                // Re-selecting the current label does nothing. A new label reruns the current
                // keyword, and if that keyword is empty, only the toast appears.
                if (!TextUtils.equals(filterLabel, s)) {
                    filterLabel = s;
                    search(keyword);
                }
            }
        });
    }

    private void applyThemeColors() {
        // Header and search box share common_background, while the edit field itself is white.
        headerLayout.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        searchEditText.setBackground(R.color.common_background);
        searchEditText.setEditBackground(R.color.white);
    }

    /**
     * 退出搜索
     */
    public void exitSearch() {
        //收起键盘
        KeyboardUtils.hideKeyboard(this);
        //退出界面
        finish();
    }

    /**
     * 清理搜索结果
     */
    public void clearSearchResult() {
        // Only the keyword and visibility are reset; the adapter and dataList are left as they
        // are.
        keyword = "";
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 根据条件获取数据
     */
    protected void loadData() {
        // createRequest is called once for the null check and again for the request; a null result
        // skips loading.
        if(createRequest() != null){
            ((RouterContract.RequestView) presenter).request(createRequest(), pageIndex, pageSize);
        }
    }

    @Override
    protected RouterContract.RequestView<V> createPresenter() {
        return new RequestPresenter<>(false);
    }

    @Override
    public void onDestroy() {
        if (searchEditText != null) {
            // Voice input is stopped before the base teardown runs; the null check covers a view
            // that lazyLoad never set up.
            searchEditText.stopVoiceInput();
        }
        super.onDestroy();
    }


    public void search(String text) {
        // The list scrolls back to the top even when the text is rejected.
        recyclerView.scrollToPosition(0);
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(getContext(), getString(R.string.common_please_input_keywords));
        } else {
            keyword = text;
            recyclerView.setVisibility(View.VISIBLE);
            // Every new search or filter change restarts at the first page.
            pageIndex = 0;
            loadData();
        }
    }


    /**
     * 展示数据
     *
     * @param list  list
     * @param index index
     * @param total total
     */
    protected abstract void renderData(List<E> list, int index, int total);

    protected List<String> getFilterOptions() {
        return null;
    }

    /**
     * 搜索框 提示文字 资源 id
     *
     * @return 0 代表无
     */
    protected abstract int getHintResId();

    protected String getFilterTitle() {
        return "";
    }

    /**
     * 初始化 adapter
     *
     * @return adapter
     */
    protected abstract T createAdapter();

    /**
     * 每页 数量
     *
     * @return pageSize
     */
    protected abstract int getPageSize();

    /**
     * 获取额外数据
     *
     * @return Y
     */
    protected abstract Y getExtraData();


    /**
     * 请求数据
     *
     * @return request
     */
    protected abstract Observable<BaseResponse<V>> createRequest();


    /**
     * 初始化 数据
     */
    protected abstract void initData();


    /**
     * view 初始化
     */
    protected void onViewInitialized() {

    }


    /**
     * 获取数据
     *
     * @param result      list
     * @param index       index
     * @param allDataSize total
     */
    @Override
    public void onResult(List<E> result, int index, int allDataSize) {
        // The spinner is cleared after rendering so that a pull-to-refresh ends once its data is
        // shown.
        renderData(result, index, allDataSize);
        if (refreshLayout.isRefreshing()) {
            //结束刷新
            refreshLayout.setRefreshing(false);
        }
    }

    public void setSearchText(String text) {
        if (searchEditText != null) {
            // Does nothing until lazyLoad has assigned searchEditText.
            searchEditText.getEditText().setText(text);
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs in lazyLoad because rootView exists by then; the view lookups below depend on it.
        resetHeadLayout();
        LinearLayout parentView = rootView.findViewById(R.id.ll_parent);
        parentView.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        emptyView = rootView.findViewById(R.id.empty_search);
        emptyTextView = rootView.findViewById(R.id.tv_empty_search);
        recyclerView = rootView.findViewById(R.id.rv);
        refreshLayout = rootView.findViewById(R.id.swipe_layout);
        filterTextView = rootView.findViewById(R.id.tv_filter_select);
        filterLayout = rootView.findViewById(R.id.ll_filter_select);
        headerLayout = rootView.findViewById(R.id.ll_header);

        // pageSize is read from getPageSize only after initData, so initData still sees the
        // default of 10.
        updateFilterVisibility();
        initSearchView();
        initData();
        pageSize = getPageSize();
        onViewInitialized();
        // The theme colors are applied only when the filter is enabled, even if the filter itself
        // stays hidden.
        if (isFilterEnabled()) {
            applyThemeColors();
        }
    }

    /**
     * Default false keeps the filter row hidden and the theme colors off.
     */
    protected boolean isFilterEnabled() {
        return false;
    }
}
