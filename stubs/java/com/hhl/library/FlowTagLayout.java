/*
 * Stand-in for FlowTag (hanhailong/FlowTag, com.hhl.library; JitPack/JCenter only). Only the
 * members the app calls: a ViewGroup that takes its tag views from a ListAdapter, lays them out
 * left to right wrapping to new lines (as the flowlayout-lib stand-in FlowLayout does), rebuilds
 * them when the adapter's data changes, marks the positions the adapter reports through
 * OnInitSelectedPosition as selected, and reports taps.
 */
package com.hhl.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

public class FlowTagLayout extends FlowLayout {

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    private ListAdapter adapter;
    private OnTagClickListener tagClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, this);
            final int position = i;
            if (adapter instanceof OnInitSelectedPosition) {
                tag.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            tag.setOnClickListener(v -> {
                if (tagClickListener != null) {
                    tagClickListener.onItemClick(this, v, position);
                }
            });
            addView(tag);
        }
    }
}
