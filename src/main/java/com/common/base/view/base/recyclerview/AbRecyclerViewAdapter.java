/*
 * Adapter base that adds paged load-more, pull-to-refresh coordination and row click helpers.
 * setLoadMoreListener enables load-more when the listener is non-null and attaches a scroll
 * listener that tracks the last visible position. When scrolling settles on the final row, it
 * fires if load-more is enabled, nothing is already loading, no refresh is running and
 * canLoadMore() is true. It then sets loadingMore and calls onLoadMore once; the flag blocks
 * further triggers until it is cleared, as BaseRecyclerViewAdapter.setLoadState does.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * <p>
 * RecyclerView Adapter基类，可扩展下拉刷新和上拉加载更多功能
 */

public abstract class AbRecyclerViewAdapter
		extends
			RecyclerView.Adapter {

	/** 是否正在加载更多 */
	protected boolean loadingMore = false;
	/**
	 * Gate for the scroll trigger. setLoadMoreListener sets it to true exactly when a listener is
	 * given, and setLoadMoreEnabled sets it directly.
	 */
	protected boolean loadMoreEnabled = false;
	/** 加载更多监听器 */
	protected OnLoadMoreListener loadMoreListener;
	/**
	 * Optional; while it reports refreshing, the load-more trigger is skipped and isBusy returns
	 * true.
	 */
	protected SwipeRefreshLayout refreshLayout;

	/**
	 * RecyclerView条目点击监听器<br>
	 * 如果需要响应回调的时候，需要将这个字段setter注入到你的adapter中
	 */
	private OnItemClickListener itemClickListener;
	/**
	 * RecyclerView中条目的长按监听器<br>
	 * 如果需要响应回调的时候，需要将这个字段setter注入到你的adapter中
	 */
	private OnItemLongClickListener itemLongClickListener;

	/** 最后一个可见条目的位置 */
	private int lastVisiblePosition;

	/**
	 * 条目点击回调
	 */
	private void dispatchItemClick(RecyclerView.ViewHolder holder,
			View itemView) {
		// Reads the position at click time, so rows shifted by later inserts or removals report
		// their current index; while the row is being removed this can be
		// RecyclerView.NO_POSITION.
		itemClickListener.onItemClick(holder.getAdapterPosition(), itemView);
	}

	/**
	 * Only linear managers (grid included, since it extends the linear one) and staggered-grid
	 * managers are handled; any other manager gets no listener, so load-more never fires. Each
	 * call adds another listener rather than replacing the previous one.
	 */
	private void attachScrollListener(RecyclerView recyclerView) {

		if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
			final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
					.getLayoutManager();
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(RecyclerView view,
						int newState) {
					super.onScrollStateChanged(view, newState);
					// 如果当前正在刷新，忽略该次处理
					if (AbRecyclerViewAdapter.this.refreshLayout != null
							&& AbRecyclerViewAdapter.this.refreshLayout
									.isRefreshing()) {
						return;
					}
					// Fires when the last visible index is the final row, e.g. 20 rows with last
					// visible 19. loadingMore is set before the callback, even when no listener is
					// present, so repeated idle events cannot fire again.
					if (newState == RecyclerView.SCROLL_STATE_IDLE
							&& lastVisiblePosition + 1 == getItemCount()
							&& !loadingMore && loadMoreEnabled
							&& canLoadMore()) {
						// 滚动到了最底部且加载更多可用
						loadingMore = true;
						if (loadMoreListener != null) {
							loadMoreListener.onLoadMore();
						}
					}
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx,
						int dy) {
					super.onScrolled(recyclerView, dx, dy);

					lastVisiblePosition = layoutManager
							.findLastVisibleItemPosition();
				}
			});
		} else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
			final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView
					.getLayoutManager();
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(RecyclerView view,
						int newState) {
					super.onScrollStateChanged(view, newState);
					if (AbRecyclerViewAdapter.this.refreshLayout != null
							&& AbRecyclerViewAdapter.this.refreshLayout
									.isRefreshing()) {
						return;
					}
					if (newState == RecyclerView.SCROLL_STATE_IDLE
							&& lastVisiblePosition + 1 == getItemCount()
							&& !loadingMore && loadMoreEnabled
							&& canLoadMore()) {
						// 滚动到了最底部且加载更多可用
						loadingMore = true;
						if (loadMoreListener != null) {
							loadMoreListener.onLoadMore();
						}
					}
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx,
						int dy) {
					super.onScrolled(recyclerView, dx, dy);
					// One entry per span; the largest is the bottom-most row, e.g. spans ending at
					// 17 and 19 give 19.
					int[] lastVisiblePositions = new int[layoutManager
							.getSpanCount()];
					layoutManager
							.findLastVisibleItemPositions(lastVisiblePositions);
					lastVisiblePosition = findMaxPosition(lastVisiblePositions);
				}
			});
		}
	}

	/**
	 * Expects a non-empty array, such as one sized by the span count.
	 */
	private int findMaxPosition(int[] lastVisiblePositions) {
		int max = lastVisiblePositions[0];
		for (int value : lastVisiblePositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	public boolean isLoadingMore() {
		return loadingMore;
	}

	public boolean isBusy() {
		return isLoadingMore() || isRefreshing();
	}

	public boolean isRefreshing() {
		return this.refreshLayout != null && refreshLayout.isRefreshing();
	}

	/**
	 * 停止刷新
	 */
	public void stopRefresh() {
		if (this.refreshLayout != null && this.refreshLayout.isRefreshing()) {
			this.refreshLayout.setRefreshing(false);
		}
	}

	/**
	 * 绑定条目点击监听器
	 * 
	 * @param position
	 * @param view
	 */
	protected final void bindItemClick(final int position, View... view) {
		// The listener is checked and the position captured at bind time. A listener set later, or
		// a row moved afterwards, takes effect only once the row is bound again. Each view passed
		// must be non-null.
		if (itemClickListener != null) {
			for (View v : view) {
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						itemClickListener.onItemClick(position, v);
					}
				});
			}
		}
	}

	protected final void bindHolderClick(final RecyclerView.ViewHolder holder,
			View... view) {
		// Unlike bindItemClick, this reads the position from the holder at click time, through
		// dispatchItemClick.
		if (itemClickListener != null && holder != null && view != null) {
			for (View v : view) {
				v.setOnClickListener(view1 -> dispatchItemClick(holder, view1));

			}
		}
	}

	public final void setOnItemClickListener(
			OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 子类通过此接口来判断是否支持加载更多
	 */
	protected boolean canLoadMore() {
		// Extra veto on the scroll trigger; BaseRecyclerViewAdapter overrides it to allow loading
		// only in the loading state.
		return true;
	}

	/**
	 * 绑定条目长按监听器
	 * 
	 * @param position
	 * @param view
	 */
	protected final void bindItemLongClick(final int position, View... view) {
		if (itemLongClickListener != null) {
			for (View v : view) {
				v.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						itemLongClickListener.onItemLongClick(position, v);
						// Consuming the long press keeps a click listener on the same view from
						// also firing.
						return true;
					}
				});
			}
		}
	}

	public final void setOnItemLongClickListener(
			OnItemLongClickListener itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
	}

	public final void setLoadMoreListener(OnLoadMoreListener listener,
			RecyclerView recyclerView) {
		this.loadMoreListener = listener;
		if (this.loadMoreListener != null) {
			this.loadMoreEnabled = true;
		} else {
			this.loadMoreEnabled = false;
		}
		attachScrollListener(recyclerView);
	}

	public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Changes only the flag and attaches no scroll listener, so without setLoadMoreListener the
	 * trigger still never runs.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		this.loadMoreEnabled = enabled;
	}
}
