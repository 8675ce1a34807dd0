/*
 * Binds a list into RecyclerView rows that each show one string in a TextView, and registers the
 * base adapter's item click on that TextView. Items are cast to String at bind time, so the T used
 * must hold String values.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.util.TextViewHelper;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class AnalyseQRCodeMessageChatItemAdapter<T> extends BaseRecyclerViewAdapter<T> {
    public AnalyseQRCodeMessageChatItemAdapter(Context context, @NonNull List<T> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_item_analyse_qrcode_message_work_chat;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new NameViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of data are ignored.
        if (data.size() > position) {
            NameViewHolder teamViewHolder = (NameViewHolder) holder;
            final String nameStr = (String) data.get(position);
            // A null item leaves whatever text the recycled row already had, but it still gets the
            // click binding below.
            if (nameStr != null) {
                TextViewHelper.setObjectTextSafe(teamViewHolder.nameView, nameStr);
            }
            bindItemClick(position, teamViewHolder.nameView);
        }
    }

    /**
     * Finds the name TextView once per inflated row.
     */
    static class NameViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        NameViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
