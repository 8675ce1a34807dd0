/*
 * Shows a vertical list of hints for a keyword, fetched through a HintRequester that must be set
 * before the first non-empty keyword arrives. setKeywordAndRequest stores the keyword and starts a
 * request. Each request takes a new requestId, and onHintsLoaded drops any response whose id is no
 * longer the latest, so only the newest request's results are shown. Results replace the hints
 * list, which the adapter displays and the click handler reads by position. The view hides itself
 * when a response has no results or when the keyword is set to empty.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.BaseResponse;
import com.common.base.model.search.CommonHint;
import com.common.base.util.NetUtils;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.DensityUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 搜索提示列表视图<br>
 * 根据关键字请求并展示提示词<br>
 * 使用前需调用setObservable设置提示词查询
 */
public class CommonSearchHintListView<T extends CommonHint> extends FrameLayout {

    /**
     * 搜索提示点击事件
     */
    public interface ItemClickListener<T extends CommonHint> {

        /**
         * 点击事件
         *
         * @param position 数据索引
         * @param data     实体数据
         */
        void onItemClick(int position, T data);

    }


    /**
     * 提示词查询
     */
    public interface HintRequester<T extends CommonHint> {

        /**
         * 根据关键字查询提示词
         *
         * @param keyword 关键字
         */
        @NonNull
        Observable<BaseResponse<List<T>>> requestHints(String keyword);

    }

    /**
     * 关键字
     */
    private String keyword;
    /**
     * 提示词查询回调
     */
    private HintRequester<T> hintRequester;
    /**
     * 提示词点击事件监听
     */
    private ItemClickListener<T> itemClickListener;

    /**
     * Handed to the adapter at construction; it is cleared and refilled in place and never
     * reassigned, and each change is followed by a notify call.
     */
    private List<T> hints = new ArrayList<>();

    private CommonSearchHintAdapter<T> hintAdapter;

    /**
     * 请求ID<br>
     * 每次请求自增，用以区分最后一次请求
     */
    private int requestId = 0;

    public CommonSearchHintListView(@NonNull Context context) {
        this(context, null);
    }

    public CommonSearchHintListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchHintListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    private void initRecyclerView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_search_layout_search_hint_list, this);

        RecyclerView rv = view.findViewById(R.id.rv);

        hintAdapter = new CommonSearchHintAdapter<>(getContext(), hints);
        RecyclerViewHelper.newInstance()
                .createVertical(getContext(), rv, hintAdapter)
                .addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.VERTICAL, DensityUtil.dp2px(getContext(), 1.0F)))
                .withClickListener(new HintClickHandler());
    }

    /**
     * 处理提示词请求返回
     */
    private void onHintsLoaded(int requestId, List<T> data) {
        // Example: keywords "a" then "ab" start requests 1 and 2. If request 1 answers after
        // request 2 has started, requestId is 2 and that result is dropped.
        if (CommonSearchHintListView.this.requestId != requestId) {
            return;
        }
        showHints(data);
    }

    private void requestHints(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Throws NullPointerException with this message if setObservable was never called.
        Objects.requireNonNull(
                hintRequester,
                "mObservable not allow null, please call method setObservable(OnRequestCallBack<T> callBack)"
        );

        // Captured by the lambda so the callback knows which request it belongs to.
        int requestId = ++this.requestId;
        NetUtils.subscribe(
                hintRequester.requestHints(keyword),
                data -> CommonSearchHintListView.this.onHintsLoaded(requestId, data)
        );
    }

    private void showHints(List<T> data) {
        // Clearing happens before the keyword check, so an empty keyword leaves the list empty
        // without changing its visibility.
        clearHints();

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!CollectionUtils.isEmpty(data)) {
            setVisible(true);
            hints.addAll(data);
            hintAdapter.notifyDataSetChanged();
        } else {
            setVisible(false);
        }
    }

    /**
     * 清空提示词
     */
    public void clearHints() {
        hints.clear();
        hintAdapter.notifyDataSetChanged();
    }

    /**
     * 清空并隐藏提示词列表
     */
    public void clearAndHide() {
        clearHints();
        setVisible(false);
    }

    /**
     * 清除视图中某位置的提示词，无论是否显示
     *
     * @param position 要清除的提示词位置索引
     */
    public void removeHint(int position) {
        if (hints.size() <= position) {
            return;
        }

        hints.remove(position);
        hintAdapter.notifyItemRemoved(position);
        // Rows after the removed one shift up, and rebinding them keeps the positions that
        // bindItemClick uses correct. Example: with 5 hints, removing index 2 leaves 4 and rebinds
        // positions 2 and 3. Removing the last index skips this step.
        if (position != hints.size()) {
            hintAdapter.notifyItemRangeChanged(position, hints.size() - position);
        }
    }

    /**
     * 设置关键字并请求相关提示词；<br>
     * 一般情况下输入框文本变化时触发该方法
     *
     * @param keyword 关键字
     */
    public void setKeywordAndRequest(String keyword) {
        this.keyword = keyword;

        // 关键字为空隐藏提示词列表
        if (TextUtils.isEmpty(keyword)) {
            // requestHints then returns without a request, and any response still in flight is
            // discarded by the empty-keyword check in showHints.
            clearAndHide();
        }

        requestHints(keyword);
    }

    public void setObservable(@NonNull HintRequester<T> requestCallBack) {
        hintRequester = requestCallBack;
    }

    public void setOnClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 处理提示词项点击事件
     */
    private class HintClickHandler implements OnItemClickListener {

        @Override
        public void onItemClick(int position, View view) {
            // Guards against a position past the end of the list. itemClickListener must be set
            // before any row is clicked.
            if (hints.size() <= position) {
                return;
            }

            T data = hints.get(position);
            itemClickListener.onItemClick(position, data);
        }

    }

}
