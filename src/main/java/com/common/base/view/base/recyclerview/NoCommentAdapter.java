/*
 * Shows a single no-comment row in place of an empty comment list, and nothing once the list has
 * items.
 */
package com.common.base.view.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.common.base.R;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.List;

/**
 * 无评论占位Adapter
 */
public class NoCommentAdapter extends BaseRecyclerAdapter {

    public NoCommentAdapter(List items) {
        super(items);
    }

    /**
     * 列表为空时显示一条占位项
     */
    @Override
    public int getItemCount() {
        // Inverts the base count. When CollectionUtils reports the list empty there is 1 row; a
        // list of 3 comments gives 0 rows.
        return CollectionUtils.isEmpty(items) ? 1 : 0;
    }

    @Override
    public int getItemViewType() {
        return 103;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.common_item_not_comment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View view) {
            super(view);
            // ButterKnife binds annotated fields of this holder, and none are declared here.
            ButterKnife.bind(this, view);
        }
    }
}
