/*
 * Base for adapters whose rows all come from registered delegates. The single-layout hooks are
 * stubs, and getItemType and getItemPosition are declared abstract again, so each subclass must
 * map rows to delegate view types and back.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseMoreItemAdapter extends BaseRecyclerViewAdapter {
    /**
     * 构造器
     *
     * @param context  上下文
     * @param dataList 数据列表
     */
    public BaseMoreItemAdapter(Context context, @NonNull List dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected abstract int getItemType(int position);

    @Override
    protected abstract int getItemPosition(int viewType, int layoutPosition);

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        // Reached only when no delegate is registered.
        return null;
    }
}
