/*
 * Abstract data source for MoreGridView. It keeps a context and the item list as passed, builds
 * one center-cropped ImageView per item, and leaves image loading and click handling to
 * subclasses, which the view calls for each cell.
 */
package com.gavin.ninegridlayout;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 适配器
 */
public abstract class GridAdapter<T> {

    /**
     * Called by the view when a cell is clicked, with that cell's index and the whole list.
     */
    protected abstract void onItemClick(Context context, int i, List<T> list);

    protected Context context;
    private List<T> data;

    public GridAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getCount() {
        return data.size();
    }

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Called once for each cell when the view creates it; implementations fill imageView from item
     * t.
     */
    public abstract void loadImage(Context context, ImageView imageView, T t);

}
