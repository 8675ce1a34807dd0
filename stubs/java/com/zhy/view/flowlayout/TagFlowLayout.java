/*
 * Stand-in for Hongyang's flowlayout-lib (see FlowLayout): a FlowLayout of tags made by a
 * TagAdapter. A tap selects or unselects the tag (the adapter's onSelected / unSelected run on its
 * view) and then goes to the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * There is no max_select limit, so a tap always toggles its tag, whereas the library caps how many
 * tags can be selected at once.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener tagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> onTagTapped(v, position));
            addView(tag);
            if (selected.contains(i)) {
                tag.setSelected(true);
                adapter.onSelected(i, tag);
            }
        }
    }

    private void onTagTapped(View view, int position) {
        if (selected.remove(position)) {
            view.setSelected(false);
            adapter.unSelected(position, view);
        } else {
            selected.add(position);
            view.setSelected(true);
            adapter.onSelected(position, view);
        }
        if (tagClickListener != null) {
            tagClickListener.onTagClick(view, position, this);
        }
    }
}
