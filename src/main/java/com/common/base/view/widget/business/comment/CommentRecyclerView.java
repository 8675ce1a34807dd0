/*
 * Shows a vertical list of comment groups, each a root comment with its replies, held in one
 * comments list that the adapter reads directly. Pages arrive through onPageLoaded, which clears
 * the list when the cursor is null, appends otherwise, and sets the adapter's load-more state to
 * loading or ended. Scrolling calls the registered LoadMoreListener to ask for the next page. The
 * add, update and remove methods edit the same list in place, notify the adapter, and report empty
 * or visibility states through LoadListener and FeatureDeleteCallback. selectedComment holds the
 * group last touched by addChildComment or removeComment.
 */
package com.common.base.view.widget.business.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ChildComment;
import com.common.base.model.CommentV2;
import com.common.base.view.base.recyclerview.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通用的组装评论控件
 */
@SuppressLint("NotifyDataSetChanged")
public class CommentRecyclerView extends RecyclerView {
    protected CommentAdapter adapter;
    /**
     * The adapter is given this same list instance, so every change here must be followed by a
     * notify call or the adapter keeps showing the old rows.
     */
    protected List<CommentV2> comments = new ArrayList<>();
    private LoadMoreListener loadMoreListener;
    FeatureDeleteCallback featureDeleteCallback;
    private LoadListener loadListener;

    public CommentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CommentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommentAdapter(getContext(), comments);
        // The helper sets up a vertical layout with the adapter and calls callLoadMore from its
        // scroll listener; when it fires is decided inside the helper.
        RecyclerViewHelper.newInstance().createVertical(getContext(), this, adapter).withScrollListener(() -> {
            callLoadMore();
        });
    }

    private void callLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public boolean isLoadingMore() {
        return adapter.isLoadingMore();
    }

    public void refreshData(int position) {
        adapter.notifyDataSetChanged();
    }

    public void scrollToItem(int position) {
        smoothScrollToPosition(position);
    }

    /**
     * lastId is the paging cursor, and null means the first page. With pageSize 10, a first page
     * of 10 fills the list, sets loading and calls onHasMore; a next page of 4 is appended, ends
     * loading and calls onNoMore; an empty first page calls onEmpty.
     */
    public void onPageLoaded(Long lastId, int pageSize, List<CommentV2> list) {
        if (lastId == null) {
            // 可以重置数据
            comments.clear();
            // The clear is announced at once so the adapter does not keep positions for rows that
            // no longer exist before the new page is inserted.
            adapter.notifyDataSetChanged();
            adapter.resetLoadState();
        }
        if (list == null || list.size() == 0) {
            // 无数据
            adapter.setLoadMoreEnd();
            if (loadListener != null) {
                // An empty page with nothing loaded before means there are no comments at all; if
                // earlier pages exist, it only means the end was reached.
                if (comments.size() == 0) {
                    loadListener.onEmpty();
                } else {
                    loadListener.onNoMore();
                }
            }
        } else {
            // 有数据
            int start = comments.size();
            comments.addAll(list);
            // Adapter positions count header views first. With one header and 10 comments already
            // shown, a page of 10 is inserted at positions 11 to 20.
            adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount() + start, list.size());
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount() + start, list.size());
            // A short page is taken as the last one. A full page assumes more may follow, so if
            // the last page holds exactly pageSize items, one more request is made and returns
            // empty.
            if (list.size() < pageSize) {
                // 到底了
                adapter.setLoadMoreEnd();
                if (loadListener != null) {
                    loadListener.onNoMore();
                }
            } else {
                adapter.setLoadMoreLoading();
                if (loadListener != null) {
                    loadListener.onHasMore();
                }
            }
        }
    }

    public void addFooter(View view) {
        adapter.addFooterView(view);
    }

    public void addHeader(View view) {
        adapter.addHeaderView(view);
    }

    /**
     * The new comment goes at the top with an empty reply list; a null comment is ignored.
     */
    public void addRootComment(ChildComment rootComment) {
        if (rootComment == null) {
            return;
        }
        CommentV2 commentV2 = new CommentV2();
        commentV2.rootComment = rootComment;
        commentV2.childComments = new ArrayList<>();
        comments.add(0, commentV2);
        adapter.notifyDataSetChanged();
        // A size of 1 means the list was empty before this insert, so loading is ended and
        // onNoMore replaces the empty state.
        if (comments.size() == 1) {
            adapter.setLoadMoreEnd();
            if (loadListener != null) {
                loadListener.onNoMore();
            }
        }
    }

    private CommentV2 selectedComment;

    /**
     * The reply is appended to the end of that group's replies; an out-of-range groupPosition is
     * ignored without any callback.
     */
    public void addChildComment(ChildComment childComment, int groupPosition) {
        if (groupPosition >= 0 && comments.size() > groupPosition) {
            selectedComment = comments.get(groupPosition);
            if (selectedComment.childComments == null) {
                selectedComment.childComments = new ArrayList<>();
            }
            selectedComment.childComments.add(childComment);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the group whose root comment id equals commentV2's root id. If fromComment is false
     * the group is replaced by commentV2, otherwise it is removed. With no match or an empty list
     * nothing changes and no callback fires.
     */
    public void updateRootComment(CommentV2 commentV2, boolean fromComment, boolean featured) {
        if (commentV2 == null) {
            return;
        }
        ChildComment rootComment = null;
        if (comments.size() <= 0) {
            return;
        }
        int position = -1;
        for (int i = 0; i < comments.size(); i++) {
            CommentV2 existing = comments.get(i);
            if (existing.rootComment != null && commentV2.rootComment != null && existing.rootComment.id == commentV2.rootComment.id) {
                // Only marks that a match was found; the match's index is kept in position.
                rootComment = commentV2.rootComment;
                position = i;
                break;
            }
        }
        if (rootComment == null) {
            return;
        }
        if (!fromComment) {
            comments.remove(position);
            comments.add(position, commentV2);
        } else {
            comments.remove(position);
        }
        adapter.notifyDataSetChanged();
        // When featured is true, loading is ended and onEmpty is sent only if the list is now
        // empty. Otherwise the callback is told GONE for an empty list and VISIBLE for any other.
        if (featured) {
            if (comments.size() == 0) {
                adapter.setLoadMoreEnd();
                if (loadListener != null) {
                    loadListener.onEmpty();
                }
            }
        } else {
            if (featureDeleteCallback != null) {
                if (comments.size() == 0) {
                    featureDeleteCallback.onVisibilityChange(GONE);
                } else {
                    featureDeleteCallback.onVisibilityChange(VISIBLE);
                }
            }
        }
    }

    /**
     * Removes one reply when isChildComment is true, otherwise the whole group; positions out of
     * range do nothing.
     */
    public void removeComment(int groupPosition, int childPosition, boolean isChildComment, boolean featured) {
        if (groupPosition < 0 || groupPosition >= comments.size()) {
            return;
        }
        selectedComment = comments.get(groupPosition);
        if (isChildComment) {
            if (childPosition < 0 || childPosition >= comments.get(groupPosition).childComments.size()) {
                return;
            }
            comments.get(groupPosition).childComments.remove(childPosition);
            adapter.notifyDataSetChanged();
        } else {
            comments.remove(groupPosition);
            adapter.notifyDataSetChanged();
            // After a group is removed the load-more listener is called, so more comments can be
            // fetched into the list.
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            // When featured is false, an emptied list ends loading and sends onEmpty; when it is
            // true, the callback gets GONE or VISIBLE from the new size.
            if (!featured) {
                if (comments.size() == 0) {
                    adapter.setLoadMoreEnd();
                    if (loadListener != null) {
                        loadListener.onEmpty();
                    }
                }
            } else {
                if (featureDeleteCallback != null) {
                    if (comments.size() == 0) {
                        featureDeleteCallback.onVisibilityChange(GONE);
                    } else {
                        featureDeleteCallback.onVisibilityChange(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Null until addChildComment or removeComment has run. After a group removal it returns a
     * group that is no longer in the list.
     */
    public CommentV2 getSelectCommentV2() {
        return selectedComment;
    }

    public void setCommentListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setFeatureDeleteCallBack(FeatureDeleteCallback listener) {
        featureDeleteCallback = listener;
    }

    public void setItemClickListener(CommentAdapter.CommentActionListener listener) {
        adapter.setActionListener(listener);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * 评论加载监听
     */
    public interface LoadListener {
        void onNoMore();

        void onHasMore();

        void onEmpty();
    }

    /**
     * 加载更多接口
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * 评论删除后回调列表的可见性
     */
    public interface FeatureDeleteCallback {
        /**
         * Receives View.GONE or View.VISIBLE.
         */
        void onVisibilityChange(int visable);
    }
}
