/*
 * Placeholder section that inflates a static layout for each list item and binds nothing.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;

import java.util.List;

/**
 * 空白占位Adapter
 */
public class EmptyHelperAdapter extends BaseRecyclerAdapter {

    /**
     * Public so other code can recognise this section's rows by their view type.
     */
    public final static int viewType = 153;

    public EmptyHelperAdapter(List items) {
        super(items);
    }

    private class EmptyHelperViewHolder extends RecyclerView.ViewHolder {

        public EmptyHelperViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemViewType() {
        return viewType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.common_layout_empty_helper;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new EmptyHelperViewHolder(view);
    }

    /**
     * Nothing is bound; rows show the layout exactly as inflated.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
