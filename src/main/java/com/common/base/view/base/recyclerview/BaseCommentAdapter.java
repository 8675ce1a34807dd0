/*
 * Comment list rendered entirely through delegates. It shows one header row first, then either the
 * comments or a single empty-state row, each delegate registered under its own TYPE_COMMENT_* view
 * type. getItemType picks the type from the row index after the header layout, and getItemPosition
 * turns that index back into the delegate's own index. setPageData appends pages into the comments
 * list it shares with the comment delegates.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.Comment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommentAdapter
		extends
			BaseMoreItemAdapter {
	public static final int TYPE_COMMENT_HEADER = 101;
	public static final int TYPE_COMMENT = 102;
	public static final int TYPE_COMMENT_EMPTY = 103;

	protected List<String> headerItems = new ArrayList<>();
	protected List<Comment> comments;
	protected Context context2;

	public BaseCommentAdapter(List<Comment> comments, Context context) {
		super(context, comments);
		this.comments = comments;
		this.context2 = context;
		registerDelegates();
	}

	private void registerDelegates() {
		// One placeholder entry gives the header delegate a single row to show.
		headerItems.add("");
		final DelegateAdapter2 headerAdapter = new DelegateAdapter2(
				headerItems, new DelegateAdapter2.Delegate() {
					@Override
					public void bindViewHolder(RecyclerView.ViewHolder holder,
							int position) {
						bindHeaderViewHolder(holder, position);
					}

					@Override
					public RecyclerView.ViewHolder createViewHolder() {
						return createHeaderViewHolder(null, TYPE_COMMENT_HEADER);
					}
				});

		CommentAdapter2 commentAdapter = new CommentAdapter2(comments,
				new CommentAdapter2.CommentClickListener() {

					@Override
					public void onItemClick(int position, View view) {
						// Adds one to turn a comment index into a row index past the header row.
						bindItemClick(position + 1, view);
					}
				});
		NoCommentAdapter noCommentAdapter = new NoCommentAdapter(comments);
		registerDelegate(headerAdapter);
		registerDelegate(commentAdapter);
		registerDelegate(noCommentAdapter);
	}

	@Override
	protected int getItemType(int position) {
		if (position == 0) {
			return TYPE_COMMENT_HEADER;
		}
		// Index 0 is always the header, so with no comments index 1 is the empty-state row.
		if (comments == null || comments.size() == 0) {
			return TYPE_COMMENT_EMPTY;
		}
		return TYPE_COMMENT;
	}

	@Override
	public boolean setPageData(int pageSize, int perPageDataCount,
			List data) {
		// A first argument of 0 starts over: the list is cleared and the load state reset, so a
		// list that had ended can load again.
		if (pageSize == 0) {
			comments.clear();
			notifyDataSetChanged();
			resetLoadState();
		}
		if (data == null || data.size() == 0) {
			setLoadMoreEnd();
			return comments.size() == 0 ? false : true;
		}

		final int start = comments.size();
		comments.addAll(data);

		// The extra 1 skips the fixed header row; e.g. with no header layout, 10 comments held and
		// 10 added, the range starts at row 11.
		notifyItemRangeInserted(getHeaderLayoutCount() + start + 1,
				data.size());
		notifyItemRangeChanged(start + getHeaderLayoutCount() + 1, data.size());

		if (data.size() != perPageDataCount) { // 本页数据量与请求数不同，说明没有更多数据了
			setLoadMoreEnd();
		} else {
			setLoadMoreLoading();
		}
		return true;
	}

	@Override
	protected int getItemPosition(int viewType, int layoutPosition) {
		int pos = 0;
		switch (viewType) {
			case TYPE_COMMENT_HEADER :
			case TYPE_COMMENT_EMPTY :
				pos = 0;
				break;
			case TYPE_COMMENT :
				// Comment rows sit one past the header, so row 3 maps to comments index 2; header
				// and empty rows always use index 0.
				pos = layoutPosition - 1;
				break;
			default :
				pos = layoutPosition;
		}
		return pos;
	}

	protected abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

	protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}
