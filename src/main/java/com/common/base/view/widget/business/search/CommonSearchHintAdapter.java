/*
 * Binds CommonHint items into a one-line row layout by showing each hint's name, and hooks each
 * row into the base adapter's click handling by position. The base class drives creation and
 * binding through the layout id, holder factory and bind method supplied here.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.model.search.CommonHint;
import com.common.base.util.TextViewHelper;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class CommonSearchHintAdapter<T extends CommonHint> extends BaseRecyclerViewAdapter<T> {

    public CommonSearchHintAdapter(Context context, @NonNull List<T> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_search_item_search_all_simple;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new HintViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns before any text is set or any click is bound.
        HintViewHolder hintViewHolder = ((HintViewHolder) holder);
        CommonHint hintBean = data.get(position);

        if (hintBean == null) {
            return;
        }

        TextViewHelper.setObjectTextSafe(hintViewHolder.nameView, hintBean.getHintName());

        // 点击事件
        bindItemClick(position, holder.itemView);
    }

    /**
     * Looks up the row's two text views once per holder so binding does not search the layout
     * again.
     */
    class HintViewHolder extends RecyclerView.ViewHolder {

        TextView typeView;
        TextView nameView;

        public HintViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_type);
            nameView = itemView.findViewById(R.id.tv_name);
        }

    }

}
