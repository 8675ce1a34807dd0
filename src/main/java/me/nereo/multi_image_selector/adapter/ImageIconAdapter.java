/*
 * Draws the thumbnail strip from the base adapter's data list. currentIndex marks the framed
 * thumbnail through the item's selected state, and checkedPositions lists the marked ones. Both
 * setters redraw every item, so callers must set them again whenever the pager page or the marks
 * change.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.ImageLoader2;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.R;

/**
 * The pager's thumbnail strip: the current image is framed, marked images carry a mark, and a tap
 * on a thumbnail (R.id.iv) goes to the item click listener.
 */
public class ImageIconAdapter extends BaseRecyclerViewAdapter<String> {

    private int currentIndex;
    /**
     * Holds positions, not paths. The list given to setCheckedPositions is kept itself, so later
     * changes to it show at the next redraw.
     */
    private List<Integer> checkedPositions = new ArrayList<>();

    public ImageIconAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    public void setCheckedPositions(List<Integer> checkedPositions) {
        this.checkedPositions = checkedPositions;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_image_icon;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new IconHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconHolder iconHolder = (IconHolder) holder;
        ImageLoader2.loadImageWithEmptyPlaceholder(context, data.get(position), iconHolder.icon);
        // The frame comes from the item view's selected state, and only the item at currentIndex
        // gets it.
        iconHolder.itemView.setSelected(position == currentIndex);
        // A thumbnail is marked when its position is in checkedPositions; listed positions past
        // the end of data are never bound, so they show nowhere.
        iconHolder.mark.setVisibility(checkedPositions.contains(position) ? View.VISIBLE : View.GONE);
        bindItemClick(position, iconHolder.icon);
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final View mark;

        IconHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv);
            mark = itemView.findViewById(R.id.iv_icon_mark);
        }
    }
}
