/*
 * Shows image URLs as clickable thumbnails through the base adapter. When showMore is set, at most
 * three cells are shown, and the third cell overlays a count of the photos left out. When it is
 * not set, the base adapter's count is used.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.util.TextViewHelper;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.RatioImageView;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.List;

public class PhotoShowAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * This is set only by the three-argument constructor and is false otherwise.
     */
    boolean showMore;

    public PhotoShowAdapter(Context context, @NonNull List<String> data) {
        super(context, data);
    }

    public PhotoShowAdapter(Context context, @NonNull List<String> data, boolean showMore) {
        super(context, data);
        this.showMore = showMore;
    }

    @Override
    public int getDataCount() {
        // With showMore set, null or empty data gives 0, more than three items gives 3, and
        // otherwise the list size is used. For example, 5 URLs show 3 cells and 2 URLs show 2.
        return showMore ? CollectionUtils.isEmpty(data) ? 0 : data.size() > 3 ? 3 : data.size() : super.getDataCount();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_item_photo_view;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new PhotoViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;

        String url = data.get(position);
        ImageLoader2.loadThumbnailWithEmptyPlaceholder(context, url, viewHolder.photoView);
        bindItemClick(position, viewHolder.itemView);

        // The count overlay appears only at position 2, the last visible cell, and only when there
        // are more than three URLs. For example, 7 URLs format 4 into the add_number_sign string.
        // Every other case sets it to GONE, so a recycled holder never keeps an old count.
        if (showMore && !CollectionUtils.isEmpty(data) && data.size() > 3) {
            if (position == 2) {
                viewHolder.showNumView.setVisibility(View.VISIBLE);
                TextViewHelper.setObjectTextSafe(viewHolder.showNumView, String.format(AppPreferences.getInstance().getStringById(R.string.add_number_sign), data.size() - 3));
            } else {
                viewHolder.showNumView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.showNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the photo view and the count view once per inflated row.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        RatioImageView photoView;
        TextView showNumView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
            showNumView = itemView.findViewById(R.id.tv_show_num);
        }
    }
}
