/*
 * Section adapter that hands holder creation and binding to a Delegate, while keeping the base
 * item list, count and a fixed view type.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;

import java.util.List;

/**
 * 代理Adapter
 */
@SuppressWarnings("unchecked")
public class DelegateAdapter2 extends BaseRecyclerAdapter {

    private Delegate delegate;

    public DelegateAdapter2(List items, @NonNull Delegate delegate) {
        super(items);
        this.delegate = delegate;
    }

    public interface Delegate {

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);

        RecyclerView.ViewHolder createViewHolder();
    }

    @Override
    public int getItemViewType() {
        return 101;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.common_item_comment;
    }

    /**
     * 创建代理ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        // The view inflated by the base class is ignored; the delegate builds its own holder.
        return delegate.createViewHolder();
    }

    /**
     * 绑定代理ViewHolder数据
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwarded as is, so any bounds checking is left to the delegate.
        delegate.bindViewHolder(holder, position);
    }
}
