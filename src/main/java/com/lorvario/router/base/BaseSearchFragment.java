/*
 * Shows a paged list whose header is a search entry; tapping the entry animates a search panel
 * into place over the title, and the text typed there drives a second paged list of results.
 * lazyLoad finds all views, wires both RecyclerViews and then asks the subclass for the first page
 * through loadData. The subclass answers through updateEmptyState or updateSearchResult. The list
 * and the results keep separate backing lists (data and searchData) that their adapters are built
 * on. The geometry measured when the panel opens (searchTopOffset, cancelWidth) is reused to close
 * it, and the shared AnimatorSet is ended early on item clicks and on stop.
 */
package com.lorvario.router.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.TextViewHelper;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.OnLoadMoreListener;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.AnimatorUtils;
import com.galbetra.android.lib.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽取个人集合列表和搜索list的共同点
 */
public abstract class BaseSearchFragment<T extends Presenter,V> extends BaseFragment<T> {

    protected RecyclerView recyclerView;
    protected LinearLayout emptyLayout;
    protected TextView emptyText;
    protected BaseRecyclerViewAdapter<V> adapter;
    protected VpSwipeRefreshLayout swipeRefreshLayout;
    protected LinearLayout rightContainer;
    /**
     * 搜索布局
     */
    protected LinearLayout searchContainer;
    /**
     * 标题布局，搜索动画时同步改变背景色
     */
    protected LinearLayout titleContainer;
    protected CommonSearchEditTextView searchEditText;
    protected RelativeLayout titleBar;
    protected TextView cancelText;
    protected RecyclerView searchRecyclerView;
    protected FrameLayout listSearchContainer;
    protected TextView emptySearchText;
    protected LinearLayout emptySearchLayout;
    protected View headerView;
    /**
     * Backing list handed to createAdapter; its size becomes the start offset passed to loadData
     * when scrolling reaches the end.
     */
    protected List<V> data = new ArrayList<>();
    /**
     * Backing list for the search adapter; it is cleared when the query becomes empty or the panel
     * closes, and its size is the offset for the next page of results.
     */
    protected List<V> searchData = new ArrayList<>();
    protected BaseRecyclerViewAdapter<V> searchAdapter;
    /**
     * Last non-empty query; search load-more reuses it and getKeyword exposes it. Emptying the
     * field leaves it unchanged.
     */
    private String keyword;
    /**
     * 搜索动画变动的顶部数值
     */
    int searchTopOffset;
    /**
     * 搜索动画变动的宽度数值
     */
    int cancelWidth;
    /**
     * An offset, not a page number: loadMore sets it to data.size() and onRefresh sets it to 0. It
     * starts at 0, so the first load in lazyLoad asks from the top.
     */
    int page;
    /**
     * Holds the most recent open or close animation; each animateSearchBar call replaces it, so
     * cancelAnimation only ever ends the latest one.
     */
    private AnimatorSet animatorSet;

    @Override
    public BaseRecyclerViewAdapter<V> getAdapter() {
        return adapter;
    }

    /**
     * 标题栏的白色
     */
    private int whiteColor = R.color.white;
    /**
     * 搜索面板展开时的灰色
     */
    private int grayColor = R.color.common_background;
    /**
     * 是否是沉浸式状态栏
     */
    private boolean immersive = false;

    @Override
    protected int getLayoutId() {
        return R.layout.router_activity_list_with_search;
    }

    /**
     * 滚动到底部
     */
    private void loadMore() {
        // The row count already held is the next offset; for example, 10 rows loaded with page
        // size 10 requests 10 more starting at offset 10.
        page = data.size();
        loadData(page, getPageSize());
    }

    protected void onRefreshStart() {

    }

    /**
     * 列表点击事件
     */
    private void handleListItemClick(int position, View view) {
        if (data.size() > position) {
            // A running panel animation is ended first, so its end listener has applied the final
            // layout before the subclass reacts to the click.
            cancelAnimation();
            onListItemClick(position, data.get(position), view);
        }
    }


    private void handleSearchItemClick(int position, View view) {
        if (searchData.size() > position) {
            cancelAnimation();
            // The keyboard is closed before the subclass handles the result, for example by
            // opening another screen.
            KeyboardUtils.hideKeyboard(this);
            onSearchItemClick(position, searchData.get(position), view);
        }
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Back pressed inside the search field goes to exitFragment, which closes the panel
        // instead of leaving while the panel is visible; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitFragment();
            return true;
        }
        return false;
    }

    /**
     * 不同步更改状态栏也会影响动画界面的效果
     */
    private void updateStatusBarColor(ValueAnimator animation) {
        // 更改状态栏颜色
        int animatedValue = (int) animation.getAnimatedValue();
        // The ARGB value from colorAnimator goes to the title background and, on Lollipop and
        // later, to the window status bar, so both keep the same color through the transition.
        titleContainer.setBackgroundColor(animatedValue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(animatedValue);
        }
    }

    /**
     * Moves the search field and the title bar together. The field's top margin is the animated
     * value and the title bar's top margin is that value minus max. For example, with max 120, a
     * value of 40 gives the field margin 40 and the title bar margin -80, and at 0 the title bar
     * sits 120 pixels above its normal place.
     */
    private void updateSearchMargin(int max, ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
        layoutParams.setMargins(0, height, 0, 0);
        searchEditText.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams1.topMargin = height - max;
        titleBar.setLayoutParams(layoutParams1);
    }

    /**
     * Sizes the cancel label from the animated value: from 0 up to cancelWidth on opening and back
     * to 0 on closing.
     */
    private void updateCancelWidth(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
        layoutParams.width = width;
        cancelText.setLayoutParams(layoutParams);
    }

    /**
     * 初始化列表头部的搜索入口
     */
    private void initHeader() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.router_header_search, null);
        TextViewHelper.setObjectTextSafe((TextView) headerView.findViewById(R.id.tv_seaerch_hint), getSearchHint());
        // Tapping anywhere on the header opens the panel; showSearchPanel later measures this
        // header's position as the animation's starting point.
        headerView.setOnClickListener(this::onSearchClick);
        adapter.addHeaderView(headerView);
    }

    /**
     * 初始化搜索
     */
    private void initSearchView() {
        searchEditText.setOnSearEditTextListener(new CommonSearchEditTextView.SearchListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                // An emptied field clears the results and hides the result list and its empty view
                // without calling onSearch. Any other text starts a new search from offset 0 on
                // every change.
                if (TextUtils.isEmpty(s)) {
                    searchData.clear();
                    searchAdapter.notifyDataSetChanged();
                    searchRecyclerView.setVisibility(View.GONE);
                    emptySearchLayout.setVisibility(View.GONE);
                    return;
                }
                // The query is stored before searching so that load-more pages reuse it.
                keyword = s.toString();
                BaseSearchFragment.this.onSearch(keyword, 0, getSearchPageSize());
            }

            @Override
            public void onSearch(String keyWord) {

            }

            @Override
            public void onBack() {

            }

            @Override
            public void onClear() {
                // Hides the result views but leaves searchData as it is.
                searchRecyclerView.setVisibility(View.GONE);
                emptySearchLayout.setVisibility(View.GONE);
            }
        });
        searchEditText.setBackVisible(View.GONE);
        searchEditText.setSearchVisible(View.GONE);
        searchEditText.getEditText().setHint(getSearchHint());
        // The search adapter is created here, and hideSearchPanel and updateSearchResult call into
        // it, so initSearchView has to run before either of them.
        searchAdapter = createSearchAdapter(searchData);
        RecyclerViewHelper.newInstance()
                .createVertical(getContext(), searchRecyclerView, searchAdapter)
                .withScrollListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The next page of results starts at the number already held, with the
                        // stored keyword.
                        onSearch(keyword, searchData.size(), getSearchPageSize());
                    }
                })
                .withClickListener(this::handleSearchItemClick);
    }

    @NonNull
    protected abstract BaseRecyclerViewAdapter<V> createSearchAdapter(List<V> searchData);

    private void onSearchClick(View v) {
        showSearchPanel();
    }

    private void onMaskClick(View v) {
        hideSearchPanel();
    }

    private void onCancelClick(View v) {
        hideSearchPanel();
    }

    private void cancelAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            // end() jumps every animator to its final value and fires the end listeners, so the
            // panel settles fully open or closed instead of stopping midway.
            animatorSet.end();
        }
    }

    /**
     * Measures how far the search field sits from the header entry and how much their right edges
     * differ, then animates the field from the header's spot back to its natural place. For
     * example, a header top of 300 and a field top of 80 give searchTopOffset 220, so the field
     * margin animates from 220 to 0 while the cancel label widens from 0 to cancelWidth.
     */
    private void showSearchPanel() {
        searchContainer.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            StatusBarUtil.enableLightStatusBar(getActivity());
        }
        int[] headPosition = new int[2];
        headerView.getLocationInWindow(headPosition);
        int headTop = headPosition[1];
        int[] searchTop = new int[2];
        searchEditText.getLocationInWindow(searchTop);
        searchTopOffset = Math.abs(headTop - searchTop[1]);
        cancelWidth = Math.abs(headerView.getRight() - searchEditText.getRight());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
        // Setting the margin before starting puts the field over the header entry on the first
        // frame.
        layoutParams.setMargins(0, searchTopOffset, 0, 0);
        searchEditText.setLayoutParams(layoutParams);
        AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Focus and the keyboard wait for the end of the animation, when the field has
                // reached its final place.
                searchEditText.getEditText().requestFocus();
                KeyboardUtils.showSoftInput(searchEditText.getEditText(), getContext());
            }
        };
        animateSearchBar(searchTopOffset, 0, 0, cancelWidth, listenerAdapter);
    }

    /**
     * The direction comes from startY > endY: moving up means opening, so the colors go from white
     * to gray and the result area fades in, and otherwise the reverse. The two callers pass
     * searchTopOffset as one of the ends, so max equals it in both directions. All four animators
     * run together for 300 ms.
     */
    private void animateSearchBar(int startY, int endY, int startCancelWidth, int endCancelWidth, Animator.AnimatorListener listener) {
        int max = startY > endY ? startY : endY;
        int startColor, endColor, startAlpha, endAlpha;
        if (startY > endY) {
            //展示搜索面板
            startColor = getResources().getColor(whiteColor);
            endColor = getResources().getColor(grayColor);
            startAlpha = 0;
            endAlpha = 1;

        } else {
            //隐藏搜索面板
            startColor = getResources().getColor(grayColor);
            endColor = getResources().getColor(whiteColor);
            startAlpha = 1;
            endAlpha = 0;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startY, endY);
        valueAnimator.addUpdateListener(animation -> updateSearchMargin(max, animation));
        ValueAnimator cancelValueAnimator = ValueAnimator.ofInt(startCancelWidth, endCancelWidth);
        cancelValueAnimator.addUpdateListener(this::updateCancelWidth);
        ObjectAnimator listAlphaAnimator = AnimatorUtils.alphaAnimator(listSearchContainer, startAlpha, endAlpha);
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.addUpdateListener(this::updateStatusBarColor);
        animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator).with(cancelValueAnimator).with(listAlphaAnimator).with(colorAnimator);
        animatorSet.setDuration(300);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    private void hideSearchPanel() {
        // Results are cleared before the close animation so the fading area shows no leftover
        // rows.
        searchData.clear();
        searchAdapter.notifyDataSetChanged();
        searchRecyclerView.setVisibility(View.GONE);
        AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the animation, the panel is hidden and the field is put back to margin 0
                // with the cancel label at cancelWidth, ready for the next showSearchPanel.
                searchContainer.setVisibility(View.INVISIBLE);
                if (getActivity() != null && immersive) {
                    StatusBarUtil.resetLightStatusBar(getActivity());
                }
                searchEditText.getEditText().setText("");
                KeyboardUtils.hideKeyboard(BaseSearchFragment.this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchEditText.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                searchEditText.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams cancelLayoutParams = (LinearLayout.LayoutParams) cancelText.getLayoutParams();
                cancelLayoutParams.width = cancelWidth;
                cancelText.setLayoutParams(cancelLayoutParams);
            }
        };
        animateSearchBar(0, searchTopOffset, cancelWidth, 0, listenerAdapter);
    }

    private void initRecyclerViews() {
        // Tapping the result area or the cancel label closes the panel. Pull-to-refresh reloads
        // from offset 0 and scrolling to the end loads the next page.
        listSearchContainer.setOnClickListener(this::onMaskClick);
        cancelText.setOnClickListener(this::onCancelClick);
        adapter = createAdapter(data);
        RecyclerViewHelper.newInstance()
                .createVertical(getContext(), recyclerView, adapter)
                .withSwipeRefresh(swipeRefreshLayout, this::onRefresh)
                .withScrollListener(this::loadMore)
                .withClickListener(this::handleListItemClick);
        // initHeader runs last because it adds the header to the adapter created just above.
        initHeader();
    }

    @NonNull
    protected abstract BaseRecyclerViewAdapter<V> createAdapter(List<V> data);

    /**
     * 搜索框的提示文字
     */
    protected abstract String getSearchHint();

    protected abstract void onListItemClick(int position, V data, View view);

    protected abstract void onSearchItemClick(int position, V data, View view);

    protected abstract String getEmptyText();

    protected abstract void onSearch(String keyWord, int start, int pageSize);

    protected abstract String getSearchEmptyText();

    /**
     * 是否展示搜索域的list
     */
    protected boolean shouldShowSearchList() {
        return false;
    }

    /**
     * 初始化完成后调用
     */
    protected void onInitComplete() {

    }

    protected void onPreInit() {

    }

    private void onRefresh() {
        // The offset is reset before onRefreshStart, so that hook runs with page already 0 and
        // before the request is issued.
        page = 0;
        onRefreshStart();
        loadData(page, getPageSize());
    }

    private void setupKeyListener() {
        if (searchEditText.getEditText() != null) {
            searchEditText.getEditText().setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        }
    }

    @Override
    public void setHeadRightView(View view) {
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    @Override
    public void resetHeadLayout() {
        this.immersive = false;
        // Swaps the light end color used by later search animations to common_white and turns off
        // immersive.
        this.whiteColor = R.color.common_white;
    }

    @Override
    public void lazyLoad() {
        // The order matters: onPreInit runs before any view lookup, and every view is found before
        // listeners or adapters use it.
        onPreInit();

        setTitle4(getTitle2());
        titleBar = rootView.findViewById(R.id.rl_title);
        recyclerView = rootView.findViewById(R.id.rv);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyLayout = rootView.findViewById(R.id.empty);
        rightContainer = rootView.findViewById(R.id.ll_right);

        searchContainer = rootView.findViewById(R.id.ll_search);
        titleContainer = rootView.findViewById(R.id.ll_title);
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        searchRecyclerView = rootView.findViewById(R.id.rv_search);
        listSearchContainer = rootView.findViewById(R.id.fl_list_search);
        emptySearchText = rootView.findViewById(R.id.tv_empty_search);
        emptySearchLayout = rootView.findViewById(R.id.empty_search);

        int grayBg = R.color.common_background;
        int editBg = R.drawable.common_shape_radius_5_white;
        // Outside immersive mode, the head layout takes the white theme and the status bar is put
        // into light mode.
        if (!immersive) {
            headLayout.applyWhiteTheme();
            if (getActivity() != null) {
                StatusBarUtil.enableLightStatusBar(getActivity());
            }
        }

        searchEditText.setBackground(grayBg);
        searchEditText.setEditBackground(editBg);


        emptyText.setText(getEmptyText());
        emptySearchText.setText(getSearchEmptyText());

        setupKeyListener();
        initRecyclerViews();
        initSearchView();

        // The first request uses the current offset, which is 0 unless it was set earlier;
        // onInitComplete runs after the request has been issued.
        loadData(page, getPageSize());
        onInitComplete();
    }

    /**
     * 分页加载列表数据
     */
    protected abstract void loadData(int page, int pageSize);


    @Override
    public void hideLoading() {
        super.hideLoading();
        // The refresh layout stays null until lazyLoad runs, so hideLoading may be called before
        // that.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected int getPageSize() {
        return 10;
    }

    protected int getSearchPageSize() {
        return 20;
    }

    public String getKeyword() {
        return keyword;
    }

    public void updateEmptyState(List<V> pageData, int page, int pageSize) {
        // setPageData returning true hides the empty view. False shows it only when
        // shouldShowEmptyView allows, and never hides it, so an empty view already showing stays
        // visible.
        if (adapter.setPageData(page, pageSize, pageData)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (shouldShowEmptyView()) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected boolean shouldShowEmptyView() {
        return true;
    }

    @Override
    protected void exitFragment() {
        // While the panel is visible, leaving is turned into closing the panel. After closing, the
        // panel is INVISIBLE, so the next call leaves normally.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            //隐藏搜索页
            hideSearchPanel();
            KeyboardUtils.hideKeyboard(BaseSearchFragment.this);
        } else {
            super.exitFragment();
        }
    }

    @Override
    public void onDestroy() {
        // The field is null if the fragment is destroyed before lazyLoad has run.
        if (searchEditText != null) {
            searchEditText.stopVoiceInput();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ending the running animation here makes its end listener run at once, so the panel
        // layout is settled before the fragment stops.
        cancelAnimation();
    }

    /**
     * 分页渲染搜索结果
     */
    public void updateSearchResult(List<V> pageData, int page, int pageSize) {
        // With no content from setPageData, the empty text is refreshed, the list is hidden unless
        // shouldShowSearchList keeps it, and the empty view shows when shouldShowSearchEmptyView
        // allows. By default the list is hidden and the empty view is shown.
        if (searchAdapter.setPageData(page, pageSize, pageData)) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            emptySearchLayout.setVisibility(View.GONE);
        } else {
            emptySearchText.setText(getSearchEmptyText());
            if (shouldShowSearchList()) {
                searchRecyclerView.setVisibility(View.VISIBLE);
            } else {
                searchRecyclerView.setVisibility(View.GONE);
            }
            if (shouldShowSearchEmptyView()) {
                emptySearchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected boolean shouldShowSearchEmptyView() {
        return true;
    }

    protected abstract String getTitle2();
}
