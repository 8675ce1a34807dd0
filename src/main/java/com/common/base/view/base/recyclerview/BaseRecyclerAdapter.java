/*
 * Base for a section adapter that owns one item list and one layout. A host asks it to inflate a
 * holder and then calls bindViewHolder for each position, while getItemCount and getItemViewType
 * report how many rows this section adds and of which type.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 基础适配器
 */
@SuppressWarnings("unchecked")
public abstract class BaseRecyclerAdapter<T> {

    protected Context context;
    private OnItemClickListener listener;
    protected List<T> items;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * 充气ViewHolder
     */
    public RecyclerView.ViewHolder inflateViewHolder(Context context, ViewGroup parent) {
        // Only the first context is kept. Subclasses read this field while binding, so binding
        // relies on inflateViewHolder having run first.
        if (this.context == null) {
            this.context = context;
        }
        // Inflating against the parent gives the view the parent's layout params, and passing
        // false leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return createViewHolder(view);
    }

    public abstract int getItemLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public abstract int getItemViewType();

    protected final void setClickListeners(final int position, View... views) {
        // The listener is read at bind time, so a listener set after binding reaches views only
        // once they are bound again; the position is fixed at that bind.
        if (listener != null) {
            for (View v : views) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(position, view);
                    }
                });
            }
        }
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
