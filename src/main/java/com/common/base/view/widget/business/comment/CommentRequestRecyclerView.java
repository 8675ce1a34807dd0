/*
 * Adds network loading to the comment list. loadByTarget and refresh reset the cursor and fetch
 * the first page; loadMore uses the id of the last root comment as the cursor for the next page.
 * Each reply passes through handleDataLoaded to onPageLoaded and then to every data listener, and
 * requestSeq drops replies to older requests. Adapter actions are either sent as praise requests
 * or forwarded to the CommentActionListener given to setListener.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.common.base.model.cases.PraiseBody;
import com.common.base.net.ApiClient;
import com.common.base.util.NetUtils;
import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 使用通用的评论接口完善评论展示服务，根据目标对象自动加载评论
 */
public class CommentRequestRecyclerView extends CommentRecyclerView {
    /**
     * Both the request and onPageLoaded read this field, so the short-page end check compares
     * against the size that was actually asked for. setOnlyFeatured raises it to 100.
     */
    private int pageSize = 10;
    private String targetType, targetId;
    /**
     * Null means the next request fetches the first page and replaces the list.
     */
    private Long lastRootId;
    /**
     * Counts requests made; only the reply to the latest one is applied.
     */
    private int requestSeq;
    private boolean onlyFeatured = false;
    private CommentActionListener listener;
    private List<OnDataLoadedListener> dataListeners = new ArrayList<>();

    public CommentRequestRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CommentRequestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRequestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    /**
     * init listeners
     */
    private void initListeners() {
        // Covers scroll-triggered loads and the load that removeComment starts after a group is
        // removed.
        setCommentListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        setItemClickListener(new CommentAdapter.CommentActionListener() {
            @Override
            public void onUserClick(String userId) {
                if (CommentRequestRecyclerView.this.listener != null) {
                    CommentRequestRecyclerView.this.listener.onUserClick(userId);
                }
            }

            @Override
            public void onPraiseClick(int position) {
                if (comments.size() <= position) {
                    return;
                }
                ChildComment rootComment = comments.get(position).rootComment;
                // Only root comments can be praised, and only once; a comment the user has already
                // voted on sends no request.
                if (rootComment == null || rootComment.currentUserVoted) {
                    return;
                }
                String commentId = String.valueOf(rootComment.id);
                PraiseBody body = new PraiseBody(null, "COMMENT", commentId);
                NetUtils.subscribe(ApiClient.getInstance().getService().praise(body), new Consumer<String>() {
                    @Override
                    public void accept(String fuzzyLikeCount) {
                        rootComment.likeCount++;
                        rootComment.fuzzyLikeCount = fuzzyLikeCount;
                        rootComment.currentUserVoted = true;
                        ToastUtils.showSuccessToast(getContext(), AppPreferences.getInstance().getStringById(R.string.common_praise_success));
                        refreshData(position);
                    }
                });
            }

            @Override
            public void onContentClick(int position, int childPosition) {
                // 点击回复
                if (listener == null || comments.size() <= position) {
                    return;
                }
                List<ChildComment> childComments = comments.get(position).childComments;
                // Ignores groups with no replies and childPosition values past the end of the
                // list.
                if (CollectionUtils.isEmpty(childComments) ||
                        childComments.size() <= childPosition) {
                    return;
                }
                listener.onChildCommentClick(childComments.get(childPosition), position, childPosition);
            }

            @Override
            public void onCommentClick(int position) {
                // 点击评论
                if (listener == null || comments.size() <= position) {
                    return;
                }
                // A childPosition of -1 tells the listener that the root comment itself was
                // clicked.
                listener.onChildCommentClick(comments.get(position).rootComment, position, -1);
            }
        });
    }

    /**
     * 处理评论数据
     */
    private void handleDataLoaded(List list) {
        // callback
        onPageLoaded(lastRootId, pageSize, list);
        // Listeners run after onPageLoaded, so the comments list already holds the page; they
        // receive the raw page, which may be null or empty.
        if (dataListeners != null) {
            for (OnDataLoadedListener listener : dataListeners) {
                if (listener != null) {
                    listener.onDataLoaded(list);
                }
            }
        }
    }

    /**
     * 请求评论
     */
    private void requestComments() {
        // If refresh and then loadMore are called before the first reply arrives, they get seq 1
        // and seq 2, and the reply for seq 1 is dropped.
        final int seq = ++requestSeq;
        NetUtils.subscribe(ApiClient.getInstance().getService().getCommentList(targetId, targetType,
                pageSize, 0, 1000, lastRootId, onlyFeatured), list -> {
            if (seq == requestSeq) {
                // handleDataLoaded reads lastRootId when the reply arrives. Because only the
                // latest request is applied, that value is still the cursor this request was sent
                // with.
                handleDataLoaded(list);
            }
        });
    }

    /**
     * 加载完成后其他监听
     */
    public void addDataListener(OnDataLoadedListener listener) {
        if (dataListeners != null) {
            dataListeners.add(listener);
        }
    }

    /**
     * 获取子评论数量
     */
    public int getChildCommentCount(int position) {
        if (position < 0 || position >= comments.size()) {
            return 0;
        }
        if (comments.get(position).childComments == null || comments.get(position).childComments.size() <= 0) {
            return 0;
        }
        return comments.get(position).childComments.size();
    }

    /**
     * 加载更多评论
     */
    public void loadMore() {
        // Nothing is requested once the adapter reports the end, or before a first page has been
        // loaded by refresh or loadByTarget.
        if (adapter.isLoadEnd() || comments.size() == 0) {
            return;
        }
        CommentV2 lastCommentV2 = comments.get(comments.size() - 1);
        if (lastCommentV2 == null || lastCommentV2.rootComment == null) {
            ToastUtils.showDataErrorToast(getContext(), "rootComment is null");
            return;
        }
        // The cursor is the id of the last root comment shown; the next page follows it.
        lastRootId = lastCommentV2.rootComment.id;
        requestComments();
    }

    /**
     * 刷新评论
     */
    public void refresh() {
        lastRootId = null;
        requestComments();
    }

    /**
     * 获取目标评论
     *
     * @param targetId   目标对象ID
     * @param targetType 目标对象类型
     */
    public void loadByTarget(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
        lastRootId = null;
        requestComments();
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Also raises the page size to 100, so call it before the first load for the size to apply.
     */
    public void setOnlyFeatured(boolean onlyFeatured) {
        this.onlyFeatured = onlyFeatured;
        pageSize = 100;
    }

    /**
     * 评论操作， 包括：头像/昵称点击、评论点击、回复点击
     */
    public interface CommentActionListener {
        /**
         * 用户头像或者昵称点击
         */
        void onUserClick(String userId);

        void onEmptyAction();

        /**
         * 回复列表点击
         */
        void onChildCommentClick(ChildComment comment, int groupPosition, int childPosition);
    }

    public interface OnDataLoadedListener {
        void onDataLoaded(List<CommentV2> list);
    }
}
