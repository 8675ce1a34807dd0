/*
 * Adapter that lays out rows in a fixed order: one header row holding every header view, the data
 * rows, one footer row holding every footer view, then a single load-more row. Data rows come from
 * delegate adapters keyed by view type, with getItemType and getItemPosition mapping rows onto
 * them. When no delegate is registered, they come from the subclass's single layout and ViewHolder
 * instead. loadState picks what the load-more row shows and decides whether the row counts at all;
 * through canLoadMore it also gates the inherited scroll trigger. setPageData appends a page and
 * moves that state.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.app.AppPreferences;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * RecyclerView Adapter基类，可扩展下拉刷新和上拉加载更多功能
 */

public abstract class BaseRecyclerViewAdapter<T>
		extends
			AbRecyclerViewAdapter {
	/** 头部view的类型 **/
	private static final int TYPE_HEADER = 273;
	/** 上拉时加载更多的View **/
	private static final int TYPE_LOAD_MORE = 546;
	/** 页脚view的类型 **/
	private static final int TYPE_FOOTER = 819;
	/** 未注册条目代理时的普通数据条目 **/
	private static final int TYPE_EMPTY = 1092;

	/**
	 * Created by the first addHeaderView. All header views share this one row, which counts only
	 * while it has children.
	 */
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	/**
	 * Keyed by each delegate's view type; registering a second delegate with the same type
	 * replaces the first.
	 */
	private HashMap<Integer, BaseRecyclerAdapter> delegates = new HashMap<>();

	public static final int LOAD_STATE_LOADING = 0;
	public static final int LOAD_STATE_FAILED = 1;
	public static final int LOAD_STATE_END = 2;

	/** 加载状态 **/
	private int loadState = LOAD_STATE_LOADING;

	/** 上下文 */
	public Context context;

	/**
	 * The same list passed to the constructor, not a copy, so setPageData and removeItem change
	 * the caller's list too.
	 */
	public List<T> data;

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 * @param dataList
	 *            数据列表
	 */
	public BaseRecyclerViewAdapter(Context context,
			@NonNull List<T> dataList) {
		this.context = context;
		this.data = dataList;
	}

	/**
	 * Only asks for more data. loadingMore and loadState stay as they are until the caller reports
	 * the outcome through a setLoadMore* method.
	 */
	private void onLoadRetryClick(View v) {
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	private void bindLoadMoreHolder(LoadMoreViewHolder holder) {
		switch (loadState) {
			case LOAD_STATE_LOADING :
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.statusText
						.setText(AppPreferences.getInstance().getStringById(R.string.common_load_more_in));
				holder.itemView.setVisibility(View.VISIBLE);
				break;
			case LOAD_STATE_FAILED :
				holder.progressBar.setVisibility(View.GONE);
				holder.statusText.setText(R.string.load_more_fail_click_again_tip);
				holder.itemView.setOnClickListener(view -> onLoadRetryClick(view));
				holder.itemView.setVisibility(View.VISIBLE);
				break;
			case LOAD_STATE_END :
				holder.progressBar.setVisibility(View.GONE);
				holder.statusText.setText(R.string.already_to_bottom);
				holder.itemView.setVisibility(View.VISIBLE);
				break;
		}
	}

	protected void registerDelegate(BaseRecyclerAdapter delegateAdapter) {
		delegates.put(delegateAdapter.getItemViewType(), delegateAdapter);
	}

	/**
	 * 获取数据列表中的数据数量，不包括其他展示的View
	 * 
	 * @return int 数据数量
	 */
	public int getDataCount() {
		// With delegates registered, the count is the sum of their item counts, including any
		// header or empty-state rows they render, and data is ignored. Otherwise it is the size of
		// data.
		if (delegates.size() != 0) {
			int dataCount = 0;
			for (Integer key : delegates.keySet()) {
				dataCount += delegates.get(key).getItemCount();
			}
			return dataCount;
		} else {
			return data != null ? data.size() : 0;
		}
	}

	/**
	 * 获取加载状态
	 */
	public int getLoadState() {
		return loadState;
	}

	/**
	 * 得到“加载更多”的个数
	 * 
	 * @return 0（不显示）或 1（显示）
	 */
	public int getLoadMoreCount() {
		// E.g. with load-more enabled and 10 data rows, the loading and failed states give 1 and
		// the end state gives 0.
		if (!loadMoreEnabled) {
			return 0; // 不使用上拉加载更多功能
		}
		if (loadState == LOAD_STATE_END) {
			return 0; // “加载完毕”状态不显示
		}
		if (getDataCount() == 0) {
			return 0; // 数据为空时不显示加载更多
		}
		return 1; // 其它状态显示出来
	}

	/**
	 * 判断是否是页脚的position
	 * 
	 * @param position
	 *            position
	 * @return true or false
	 */
	public boolean isFooterPosition(int position) {
		return getItemViewType(position) == TYPE_FOOTER;
	}
	/**
	 * 判断是否是头部的position
	 *
	 * @param position
	 *            position
	 * @return true or false
	 */
	public boolean isHeaderPosition(int position) {
		return getItemViewType(position) == TYPE_HEADER;
	}

	/**
	 * 判断是否是加载更多的position
	 * 
	 * @param position
	 *            position
	 * @return true or false
	 */
	public boolean isLoadMorePosition(int position) {
		return getItemViewType(position) == TYPE_LOAD_MORE;
	}

	/**
	 * 加载完毕
	 * 
	 * @return true 加载完毕 or false 未加载完毕
	 */
	public boolean isLoadEnd() {
		return loadState == LOAD_STATE_END;
	}

	/**
	 * 设置加载为loading状态
	 */
	public void setLoadMoreLoading() {
		setLoadState(LOAD_STATE_LOADING);
	}

	public int addFooterView(View footer) {
		return addFooterView(footer, -1, LinearLayout.VERTICAL);
	}

	public int addHeaderView(View header) {
		return addHeaderView(header, -1);
	}

	/**
	 * 设置加载完毕（全部数据都已加载）
	 */
	public void setLoadMoreEnd() {
		setLoadState(LOAD_STATE_END);
	}

	/**
	 * 设置加载失败
	 */
	public void setLoadMoreFailed() {
		setLoadState(LOAD_STATE_FAILED);
	}

	/**
	 * position indexes data, not the adapter; the header row is added only for the notifications.
	 * E.g. with a header and 5 items, removing index 2 notifies a removal at row 3 and a change of
	 * rows 3 and 4. Returns true only when the removal empties the list.
	 */
	public boolean removeItem(int position) {
		if (data.size() > position) {
			data.remove(position);
			if (data.size() == 0) {
				notifyDataSetChanged();
				return true;
			} else {
				notifyItemRemoved(position + getHeaderLayoutCount());
				if (position != data.size()) {
					notifyItemRangeChanged(position + getHeaderLayoutCount(), data.size() - position);
				}
			}
		}
		return false;
	}

	/**
	 * 恢复加载状态为加载中
	 */
	public void resetLoadState() {
		// Assigns directly, without notifying. setLoadState ignores calls while getLoadMoreCount()
		// is 0, which the end state forces, so this is how an ended list becomes loadable again.
		loadState = LOAD_STATE_LOADING;
	}

	/**
	 * 设置加载状态
	 */
	public void setLoadState(int loadState) {
		// Also returns when load-more is disabled or there are no data rows; in that case neither
		// loadState nor loadingMore changes.
		if (getLoadMoreCount() == 0) {
			return; // 加载到头或者其他原因不使用上拉加载更多
		}
		// Clearing the flag re-arms the scroll trigger in AbRecyclerViewAdapter.
		loadingMore = false;
		this.loadState = loadState;
		// The load-more row follows the header, data and footer; e.g. a header, 10 rows and a
		// footer put it at 12.
		int loadMorePosition = getHeaderLayoutCount() + getDataCount()
				+ getFooterLayoutCount();
		// Switching to END drops the count to 0, so the row is removed; the other states keep it
		// and rebind its text.
		if (getLoadMoreCount() == 0) {
			notifyItemRemoved(loadMorePosition);
		} else {
			notifyItemChanged(loadMorePosition);
		}
	}

	public LinearLayout getFooterLayout() {
		return this.footerLayout;
	}

	public int getFooterLayoutCount() {
		return this.footerLayout != null && this.footerLayout.getChildCount() != 0
				? 1
				: 0;
	}
	public LinearLayout getHeaderLayout() {
		return this.headerLayout;
	}

	public int getHeaderLayoutCount() {
		return this.headerLayout != null && this.headerLayout.getChildCount() != 0
				? 1
				: 0;
	}
	/**
	 * 获取总的条目数目
	 * 
	 * @return 数据条目数+头部条目数+尾部条目数+加载更多条目数
	 */
	@Override
	public final int getItemCount() {
		return getDataCount() + getHeaderLayoutCount() + getFooterLayoutCount()
				+ getLoadMoreCount();
	}

	/**
	 * 获取条目的类型
	 * 
	 * @param position
	 *            条目的position
	 * @return 条目类型实际上是一个int值
	 */
	@Override
	public int getItemViewType(int position) {
		// Rows run header, data, footer, load-more; e.g. a header, 3 data rows, a footer and
		// load-more occupy rows 0, 1-3, 4 and 5. When delegates exist, data rows pass their index
		// after the header to getItemType.
		int numHeaders = getHeaderLayoutCount();
		if (position < numHeaders) {
			return TYPE_HEADER; // 头部
		}

		final int adjPosition = position - numHeaders;
		final int dataCount = getDataCount();

		if (adjPosition < dataCount) {
			if (delegates.size() != 0) {
				return getItemType(adjPosition);
			} else {
				return TYPE_EMPTY;
			}
		} else if (adjPosition - dataCount < getFooterLayoutCount()) {
			return TYPE_FOOTER;
		} else {
			// Any row past the footer is treated as load-more; getItemCount limits that to at most
			// one row.
			return TYPE_LOAD_MORE;
		}
	}

	/**
	 * 由子类实现此方法来获取条目布局文件id
	 * 
	 * @return 布局文件id
	 */
	@LayoutRes
	protected abstract int getItemLayoutId();

	/**
	 * Default type 0 for data rows; delegate subclasses return the type a delegate was registered
	 * under.
	 */
	protected int getItemType(int adjPosition) {
		return 0;
	}
	/**
	 * Default identity mapping from a row index after the header to the index the binder receives.
	 */
	protected int getItemPosition(int viewType, int layoutPosition) {
		return layoutPosition;
	}
	/**
	 * 由子类实现此方法来创建ViewHolder实例（创建方式由子类决定）
	 * 
	 * @param itemView
	 *            条目的view对象
	 * @return 一个RecyclerView.ViewHolder的实例
	 */
	@NonNull
	protected abstract RecyclerView.ViewHolder createItemViewHolder(View itemView);

	protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

	/**
	 * 首次根据viewType创建ViewHolder的回调
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		switch (viewType) {
			case TYPE_HEADER :
				// The single headerLayout instance backs the header holder; the footer case
				// likewise uses footerLayout.
				return new HeaderViewHolder(headerLayout);
			case TYPE_FOOTER :
				return new FooterViewHolder(footerLayout);
			case TYPE_LOAD_MORE : {
				View view = LayoutInflater.from(context)
						.inflate(R.layout.common_layout_load_more, parent,
								false);
				return new LoadMoreViewHolder(view);
			}
			case TYPE_EMPTY :
			default :
				if (delegates.size() != 0) {
					// getItemType must return a type some delegate was registered under; otherwise
					// this lookup yields null and the call fails.
					BaseRecyclerAdapter delegateAdapter = delegates.get(viewType);
					return delegateAdapter
							.inflateViewHolder(context, parent);
				}
				LayoutInflater inflater = LayoutInflater.from(context);
				View itemView = inflater
						.inflate(getItemLayoutId(), parent, false);
				return createItemViewHolder(itemView);
		}
	}

	/**
	 * 首次绑定ViewHolder与view的回调
	 */
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		int viewType= holder.getItemViewType();
		switch (viewType) {
			case TYPE_HEADER : // 头部
				break;
			case TYPE_FOOTER : // 页脚
				break;
			case TYPE_LOAD_MORE : // 页脚“加载更多”
				bindLoadMoreHolder((LoadMoreViewHolder) holder);
				break;
			// Type 0 is what getItemType returns by default. As in onCreateViewHolder, a delegate
			// registered for it binds it; otherwise the subclass does.
			case 0 : // 默认条目类型
			case TYPE_EMPTY :
			default : // 数据项
				if (delegates.size() != 0) {
					BaseRecyclerAdapter delegate = delegates
							.get(viewType);
					// Layout position minus the header row gives the index getItemType saw, which
					// getItemPosition then maps into the delegate's own index.
					int pos = holder.getLayoutPosition()
							- getHeaderLayoutCount();
					delegate.bindViewHolder(holder, getItemPosition(viewType, pos));

				} else {
					int pos = holder.getLayoutPosition()
							- getHeaderLayoutCount();
					bindItemViewHolder(holder, pos);
				}
				break;
		}
	}

	/**
	 * 移除Foot View
	 * 
	 * @param view
	 */
	public void removeFooterView(View view) {
		if (getFooterLayoutCount() == 0)
			return;
		footerLayout.removeView(view);
		// Only removing the last footer view removes the row, which sat right after the header and
		// data rows.
		if (footerLayout.getChildCount() == 0) {
			final int position = getHeaderLayoutCount() + getDataCount();
			if (position != -1) {
				notifyItemRemoved(position);
			}
		}
	}

	/**
	 * 移除Header View
	 * 
	 * @param header
	 */
	public void removeHeaderView(View header) {
		if (getHeaderLayoutCount() == 0)
			return;

		headerLayout.removeView(header);
		if (headerLayout.getChildCount() == 0) {
			// The header row, when present, is always row 0.
			notifyItemRemoved(0);
		}
	}

	/**
	 * 添加Foot View到指定位置
	 * 
	 * @param view
	 * @param index
	 * @return 当前Foot View在Footer列表中的位置
	 */
	public int addFooterView(View view, int index) {
		return addFooterView(view, index, LinearLayout.VERTICAL);
	}

	/**
	 * 添加Header View到指定位置
	 * 
	 * @param header
	 * @param index
	 * @return 当前Header View在Header表中的位置
	 */
	public int addHeaderView(View header, int index) {
		return addHeaderView(header, index, LinearLayout.VERTICAL);
	}

	/**
	 * 添加Foot View到指定的位置
	 * 
	 * @param view
	 * @param index
	 * @param orientation
	 * @return 当前Foot View在Footer列表中的位置
	 */
	public int addFooterView(View view, int index, int orientation) {
		if (footerLayout == null) {
			footerLayout = new LinearLayout(view.getContext());
			// Orientation and layout params apply only when the container is first created; later
			// calls keep them.
			if (orientation == LinearLayout.VERTICAL) {
				footerLayout.setOrientation(LinearLayout.VERTICAL);
				footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				footerLayout.setOrientation(LinearLayout.HORIZONTAL);
				footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		int position = footerLayout.getChildCount();
		// A negative or too-large index appends; e.g. with 2 footer views, index 5 becomes 2. The
		// returned index is where the view went.
		if (index < 0 || index > position) {
			index = position;
		}
		footerLayout.addView(view, index);
		// Only the first footer view inserts a row; later ones grow the existing row without a
		// notification.
		if (footerLayout.getChildCount() == 1) {
			int position2 = getHeaderLayoutCount() + getDataCount();
			if (position2 != -1) {
				notifyItemInserted(position2);
			}
		}
		return index;
	}

	/**
	 * 添加Header View到指定的位置
	 * 
	 * @param view
	 * @param index
	 * @param orientation
	 * @return 当前Header View在Header表中的位置
	 */
	public int addHeaderView(View view, int index, int orientation) {
		if (headerLayout == null) {
			headerLayout = new LinearLayout(view.getContext());
			if (orientation == LinearLayout.VERTICAL) {
				headerLayout.setOrientation(LinearLayout.VERTICAL);
				headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				headerLayout.setOrientation(LinearLayout.HORIZONTAL);
				headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		int position = headerLayout.getChildCount();
		if (index < 0 || index > position) {
			index = position;
		}
		headerLayout.addView(view, index);
		// As with footers, only the first header view inserts row 0.
		if (headerLayout.getChildCount() == 1) {
			notifyItemInserted(0);
		}
		return index;
	}

	/**
	 * 设置当前状态数据
	 * 
	 * @param pageIndex
	 * @param perPageDataCount
	 * @param data
	 *            获取到的数据，为空时将显示“没有更多数据”状态
	 */
	public boolean setPageData(int pageIndex, int perPageDataCount,
			List<T> data) {
		// Page index 0 starts over: the list is cleared and loadState reset to loading, so an
		// ended list can page again.
		if (pageIndex == 0) {
			this.data.clear();
			notifyDataSetChanged();
			resetLoadState();
		}
		if (data == null || data.size() == 0) {
			// An empty page marks the end; the result is false only when no data is held at all.
			setLoadMoreEnd();
			return this.data.size() == 0 ? false : true;
		}

		final int start = this.data.size();
		// Captured before adding because the load-more row counts only when data is present. Going
		// from 0 to 20 rows turns the count from 0 to 1, and that new row must be announced as an
		// insert.
		final int oldLoadMoreCount = getLoadMoreCount();
		this.data.addAll(data);

		notifyItemRangeInserted(getHeaderLayoutCount() + start, data.size());
		notifyItemRangeChanged(start + getHeaderLayoutCount(), data.size());
		if (getLoadMoreCount() > oldLoadMoreCount) {
			notifyItemInserted(getHeaderLayoutCount() + getDataCount()
					+ getFooterLayoutCount());
		}

		// E.g. 20 requested and 12 returned ends paging; exactly 20 keeps the loading state and,
		// through setLoadState, clears loadingMore.
		if (data.size() < perPageDataCount) { // 本页数据量小于请求数，说明没有更多数据了
			setLoadMoreEnd();
		} else {
			setLoadMoreLoading();
		}
		return true;
	}
	/**
	 * 表头的ViewHolder
	 */
	private static class HeaderViewHolder
			extends
				RecyclerView.ViewHolder {
		public HeaderViewHolder(View itemView) {
			super(itemView);
		}
	}
	/**
	 * 表脚的ViewHolder
	 */
	private static class FooterViewHolder
			extends
				RecyclerView.ViewHolder {
		public FooterViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * 加载更多View的ViewHolder
	 */
	private static class LoadMoreViewHolder
			extends
				RecyclerView.ViewHolder {
		private ProgressBar progressBar;
		private TextView statusText;

		public LoadMoreViewHolder(View itemView) {
			super(itemView);
			// Looks up the progress and status views in common_layout_load_more by id.
			progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
			statusText = (TextView) itemView.findViewById(R.id.tv_status);
		}
	}

	@Override
	protected boolean canLoadMore() {
		// Allows the scroll trigger only in the loading state: failed waits for a tap on the retry
		// row, and end stops paging.
		return this.loadState == LOAD_STATE_LOADING;
	}

}
