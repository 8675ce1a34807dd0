/*
 * Shows a paged list of past meetings, with keyword search, pull-to-refresh and load-more.
 * initData builds the adapter, wires the search and refresh listeners and asks for the first page.
 * Every request goes through loadMeetings to the presenter, which answers in onHistoryLoaded;
 * there the rows either replace or extend the adapter data. searchKeyword is the shared state: it
 * changes only when a search is submitted or cancelled, and every later refresh and load-more
 * sends it. Refreshes also come from the pull-down gesture and from a RefreshHistoryListEvent on
 * the event bus.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.event.meeting.RefreshHistoryListEvent;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.HistoryListContract;
import com.galbetra.meeting.presenter.HistoryListPresenterImpl;
import com.galbetra.meeting.view.adapter.HistoryMeetingsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
@Router("meetingHistory")
public class HistoryListActivity extends BaseActivity<HistoryListContract.HistoryListPresenter> implements HistoryListContract.HistoryListView {

    @BindView(R2.id.rvList)
    RecyclerView rvList;
    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.ivClearText)
    ImageView ivClearText;
    @BindView(R2.id.llSearch)
    LinearLayoutCompat llSearch;
    @BindView(R2.id.tvCancelSearch)
    TextView tvCancelSearch;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;

    /**
     * Requested page size. onHistoryLoaded compares the number of meeting rows received with it to
     * decide whether another page may exist.
     */
    private final int pageSize = 10;
    private HistoryMeetingsAdapter adapter;
    /**
     * Keyword sent with every request. It starts empty and is taken from the search box only when
     * a search is submitted, so typing alone does not change what is loaded.
     */
    private String searchKeyword = "";

    @Override
    protected HistoryListContract.HistoryListPresenter createPresenter() {
        return new HistoryListPresenterImpl();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_meetings;
    }

    /**
     * Called by the presenter with one page of rows. refresh tells whether the page answers a
     * refresh from offset 0 or a load-more.
     */
    @Override
    public void onHistoryLoaded(List<ConvertedMeetingBean> list, boolean refresh) {
        // Only rows of type NORMAL count against pageSize; rows of other types in the list are not
        // counted.
        int realCount = 0;
        for (ConvertedMeetingBean convertedMeetingBean : list) {
            if (convertedMeetingBean.getItemType() == ConvertedMeetingBean.NORMAL) {
                realCount++;
            }
        }
        // The empty view stays off until the first result arrives, so an empty list shows it only
        // after a load has finished.
        adapter.setUseEmpty(true);
        // A refresh replaces the whole list and stops the pull-down spinner. A load-more appends
        // after the rows already shown and leaves the spinner alone.
        if (refresh) {
            swipeLayout.setRefreshing(false);
            adapter.setNewInstance(list);
        } else {
            adapter.addData(list);
        }
        // Load-more stays open only when a full page of meetings came back and a keyword is set.
        // With pageSize 10, 10 meetings and a keyword keep it open; 9 meetings, or any count with
        // a blank keyword, mark the list as ended.
        if (realCount >= pageSize && !StringFormatUtils.isBlankOrWhitespace(searchKeyword)) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for RefreshHistoryListEvent before the first load.
        EventBus.getDefault().register(this);
        setTitle3(getString(R.string.meeing_history));
        // initAdapter and loadMeetings both use adapter, so it is created and attached before they
        // run.
        adapter = new HistoryMeetingsAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        initSearchListeners();
        initAdapter();
        loadMeetings(true);
    }

    /**
     * Sets up load-more, the empty view and row clicks. The empty view is disabled here and only
     * enabled by onHistoryLoaded.
     */
    private void initAdapter() {
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.setUseEmpty(false);
        adapter.setEmptyView(R.layout.meeting_empty_view);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                onItemClick(baseQuickAdapter, view, position));
    }

    /**
     * 初始化搜索相关的监听器
     */
    private void initSearchListeners() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                ivClearText.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        swipeLayout.setOnRefreshListener(() -> onRefresh());
        etSearch.setOnEditorActionListener((v, actionId, event) ->
                onSearchAction(v, actionId, event));
        etSearch.setOnFocusChangeListener((v, hasFocus) ->
                onSearchFocusChanged(v, hasFocus));
        ivClearText.setOnClickListener(v -> onClearClick(v));
        tvCancelSearch.setOnClickListener(v -> onCancelSearchClick(v));
    }

    /**
     * A refresh always restarts at offset 0. Load-more uses the number of meeting rows (type NORMAL,
     * not the date headers) already in the adapter as the offset, so with 20 meetings shown the
     * next request starts at 20.
     */
    private void loadMeetings(boolean refresh) {
        if (refresh) {
            presenter.loadHistory(0, pageSize, searchKeyword, true);
        } else {
            List<ConvertedMeetingBean> meetingItems = adapter.getData();
            int startIndex = (int) meetingItems.stream().filter(bean -> bean.getItemType() == ConvertedMeetingBean.NORMAL).count();
            presenter.loadHistory(startIndex, pageSize, searchKeyword, false);
        }
    }

    private void loadMore() {
        // Triggered by the adapter's load-more module. The next request continues after the
        // meetings already shown.
        loadMeetings(false);
    }

    /**
     * 会议项点击回调
     *
     * @param adapter  适配器对象
     * @param view     项视图对象
     * @param position 点击项索引
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list; only rows of type NORMAL open the detail screen,
        // and clicks on other rows do nothing.
        ConvertedMeetingBean convertedMeetingBean = (ConvertedMeetingBean) adapter.getData().get(position);
        if (convertedMeetingBean.itemType == ConvertedMeetingBean.NORMAL) {
            AppRouter.getResolver().openHistoryInfo(getContext(), convertedMeetingBean);
        }
    }

    /**
     * 下拉刷新回调
     */
    private void onRefresh() {
        // A pull-down refresh keeps the current keyword and restarts at offset 0.
        loadMeetings(true);
    }

    /**
     * 搜索框执行搜索触发
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled. The box text becomes searchKeyword, the
        // keyboard and focus go away, and the list reloads from offset 0. Other actions return
        // false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = etSearch.getText().toString();
            KeyboardUtils.hideKeyboard(etSearch, this);
            etSearch.clearFocus();
            ivClearText.setVisibility(View.GONE);
            loadMeetings(true);
            return true;
        }
        return false;
    }

    /**
     * 焦点框改变回调
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Focus switches the box background and the cancel link. The clear icon is hidden either
        // way and returns only on the next text change.
        llSearch.setBackgroundResource(hasFocus
                ? R.drawable.meeting_bg_search_et_focused : R.drawable.meeting_bg_search_et_unfocused);
        ivClearText.setVisibility(View.GONE);
        tvCancelSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    /**
     * 清除搜索词
     */
    private void onClearClick(View v) {
        // Clearing only empties the box. searchKeyword and the shown list stay as they are until a
        // new search or a cancel.
        etSearch.setText("");
        ivClearText.setVisibility(View.GONE);
    }

    /**
     * 取消搜索
     */
    private void onCancelSearchClick(View v) {
        // Cancel resets both the box and searchKeyword, then reloads from offset 0 so the list
        // without a keyword returns.
        etSearch.setText("");
        KeyboardUtils.hideKeyboard(etSearch, this);
        searchKeyword = "";
        loadMeetings(true);
        etSearch.clearFocus();
        ivClearText.setVisibility(View.GONE);
        tvCancelSearch.setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread. Any post of RefreshHistoryListEvent makes the list reload from
     * offset 0 with the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshHistoryListEvent event) {
        loadMeetings(true);
    }

}
