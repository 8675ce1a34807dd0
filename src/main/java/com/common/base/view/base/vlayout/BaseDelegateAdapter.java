/*
 * Base adapter for one section of a vlayout DelegateAdapter, backed by a list of items of type K.
 * Subclasses supply the layout helper, the row layout, the view holder and the row binding. This
 * class inflates the rows, reports the item count and removes items with matching change notices.
 * It also routes clicks on chosen views to one OnItemClickListener, with the position either fixed
 * when the row is bound or read from the holder when the click happens.
 */
package com.common.base.view.base.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public abstract class BaseDelegateAdapter<K> extends DelegateAdapter.Adapter {

    protected Context context;

    /**
     * Held by reference, not copied, so removeItem and subclasses change the caller's list; a null
     * list gives an item count of zero.
     */
    protected List<K> items;

    protected OnItemClickListener itemClickListener;

    protected LayoutHelper layoutHelper;

    public BaseDelegateAdapter(Context context, List<K> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * The listener is checked when the click happens, so views bound before a listener is set do
     * nothing until one is set.
     */
    private void dispatchItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v.getId(), position);
        }
    }

    private void dispatchHolderClick(RecyclerView.ViewHolder holder, View view) {
        itemClickListener.onItemClick(view.getId(), holder.getAdapterPosition());
    }

    /**
     * Only positions below the current size are removed; larger ones change nothing. Returns true
     * only when the removal leaves the list empty, and false in every other case.
     */
    public boolean removeItem(int position) {
        if (items.size() > position) {
            items.remove(position);
            if (items.size() == 0) {
                notifyDataSetChanged();
                return true;
            }
            notifyItemRemoved(position);
            // Rows after the removed one shift up, and positions captured by bindItemClicks go
            // stale, so those rows are rebound; e.g. removing position 1 of 5 leaves 4 items and
            // rebinds positions 1 to 3, while removing the last item skips this step.
            if (position != items.size()) {
                notifyItemRangeChanged(position, items.size() - position);
            }
        }
        return false;
    }

    /**
     * 为特定的View设置点击事件
     *
     * @param position 点击回调中使用的位置
     * @param views    需要设置点击事件的View，为null的跳过
     */
    protected void bindItemClicks(final int position, View... views) {
        // Null views are skipped, and every remaining view reports the same position, fixed at
        // bind time.
        for (View v : views) {
            if (v == null) {
                continue;
            }
            v.setOnClickListener(v1 -> dispatchItemClick(position, v1));
        }
    }

    /**
     * 为特定的View设置点击事件
     *
     * @param holder 用于获取点击时的位置
     * @param views  需要设置点击事件的View
     */
    protected final void bindHolderClicks(RecyclerView.ViewHolder holder, View... views) {
        // Nothing is bound while no listener is set, so this must run after
        // setOnItemClickListener. Views bound here read the position from the holder at click
        // time, so it stays current after removals.
        if (itemClickListener == null || holder == null || views == null) {
            return;
        }

        for (View v : views) {
            v.setOnClickListener(v12 -> dispatchHolderClick(holder, v12));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    /**
     * 创建LayoutHelper
     *
     * @return 当前adapter使用的LayoutHelper
     */
    public abstract LayoutHelper createLayoutHelper();

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        // The helper is kept in a field so subclasses can reach the one the DelegateAdapter is
        // using.
        layoutHelper = createLayoutHelper();
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return createViewHolder(view);
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract RecyclerView.ViewHolder createViewHolder(View view);

    protected abstract void bindItemView(RecyclerView.ViewHolder holder, int position);

    @Override
    public abstract int getItemViewType(int position);

    /**
     * Item的点击事件的monitor
     */
    public interface OnItemClickListener {
        /**
         * item的点击事件
         *
         * @param viewId  被点击View的id
         * @param postion item的位置
         */
        void onItemClick(int viewId, int postion);
    }
}
