/*
 * Wraps a CommentRequestRecyclerView inflated from a layout and limits it to featured comments.
 * The whole frame is hidden when the latest loaded page is null or empty. Most methods pass calls
 * to the inner list after a null check. loadByTarget starts the request and then adds the listener
 * that sets visibility.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.ChildComment;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.List;

/**
 * @Description: 精彩评论布局，无数据时隐藏
 */
public class FeaturedCommentRecyclerView extends FrameLayout {
    private CommentRequestRecyclerView recyclerView;

    public FeaturedCommentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FeaturedCommentRecyclerView(@NonNull Context context,
                                       @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturedCommentRecyclerView(@NonNull Context context,
                                       @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.common_comment_featured, this);
        recyclerView = view.findViewById(R.id.comment_special_list_view);
        // Turns on featured-only loading, which also sets the page size to 100.
        recyclerView.setOnlyFeatured(true);
        // Nested scrolling is turned off so an enclosing scroll container handles scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Visibility depends only on the page just delivered, not on the total number of comments
     * shown.
     */
    private void updateVisibility(List list) {
        setVisibility(CollectionUtils.isEmpty(list) ? GONE : VISIBLE);
    }

    /**
     * 添加回复数据
     *
     * @param comment       回复评论
     * @param groupPosition 回复的评论对应的位置信息
     */
    public void addChildComment(ChildComment comment, int groupPosition) {
        if (recyclerView != null) {
            recyclerView.addChildComment(comment, groupPosition);
        }
    }

    /**
     * 删除评论
     */
    public void removeComment(int groupPosition, int childPosition, boolean
            isChildComment, boolean featured) {
        if (recyclerView != null) {
            recyclerView.removeComment(groupPosition, childPosition, isChildComment, featured);
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    /**
     * 加载数据
     */
    public void loadByTarget(String targetId, String targetType) {
        recyclerView.loadByTarget(targetId, targetType);
        // Each call adds one more data listener; all of them set visibility the same way.
        recyclerView.addDataListener(list -> updateVisibility(list));
    }

    /**
     * 获取评论列表
     */
    public CommentRequestRecyclerView getCommentRecyclerView() {
        // Gives callers the inner list so they can use its listeners and loading methods directly.
        return recyclerView;
    }
}
