/*
 * A RecyclerView view holder that caches child views by id and offers chainable setters for text,
 * color, image, checked state, rating, tag and visibility. Each setter goes through getView, which
 * searches the item view with findViewById once per id and then serves the view from a
 * SparseArray, so repeated binds skip the tree search. Each setter returns this holder so calls
 * can be chained.
 */
package com.common.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    private View itemView;
    /**
     * Keyed by view id; filled lazily by getView and never cleared in this class.
     */
    private SparseArray<View> views;
    /**
     * Only the constructor taking an Activity assigns it here; the others leave it null.
     */
    protected Activity activity;


    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<View>();
    }


    public ViewHolder(Context context, View itemView, Activity activity) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.activity = activity;
        views = new SparseArray<View>();
    }

    /**
     * The parent argument is accepted but not stored.
     */
    public ViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.views = new SparseArray<View>();
    }

    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // Inflated with a null root, so the view is not attached and its root layout attributes
        // are not resolved against a parent.
        View itemView = LayoutInflater.from(context).inflate(layoutId, null);
        return new ViewHolder(context, itemView, parent);
    }


    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, and since get then returns null again, findViewById is
        // repeated on every later call for that id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if the caller's T does not match the found view, the ClassCastException
        // appears at the caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }


    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, with the same effect as setViewVisibility.
     */
    public ViewHolder setVisibility2(@IdRes int viewId, int visible) {
        View view = getView(viewId);
        view.setVisibility(visible);
        return this;
    }

    /**
     * 设置TextView的值
     */
    public ViewHolder setText2(int viewId, String text) {
        // If the id is not under the item view, getView returns null and this line throws
        // NullPointerException, as in each setter.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置文字颜色
     */
    public ViewHolder setTextColor2(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 通过资源ID设置图片
     */
    public ViewHolder setImageResource2(int viewId, int ResId) {
        ImageView view = getView(viewId);
        view.setImageResource(ResId);
        return this;
    }


    /**
     * 设置 CheckBox 状态
     */
    public ViewHolder setChecked2(int viewId, boolean checked) {
        // The view with this id must be a CheckBox or the cast in getView's caller fails.
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 设置 RadioChecked 状态
     */
    public ViewHolder setRadioChecked(int viewId, boolean checked) {
        RadioButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }


    /**
     * 设置 Rating 状态
     */
    public ViewHolder setRating2(int viewId, int rating) {
        RatingBar view = getView(viewId);
        // The int is widened to the float RatingBar takes, so fractional ratings cannot be set
        // here.
        view.setRating(rating);
        return this;
    }

    /**
     * 设置 设置tag
     */
    public ViewHolder setTag2(@IdRes int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * 设置 View 的可见 可隐藏
     */
    public ViewHolder setViewVisibility(int viewId, int visible) {
        View view = getView(viewId);
        view.setVisibility(visible);
        return this;
    }
}
