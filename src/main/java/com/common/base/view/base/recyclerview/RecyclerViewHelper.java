/*
 * Wires a RecyclerView to an AbRecyclerViewAdapter in one call. A create method stores both in a
 * new Builder, sets the layout manager and animator its name implies, and attaches the adapter. It
 * returns the Builder so that decorations and click, long-click, load-more and swipe-refresh hooks
 * can be chained. setupDefault skips the Builder and takes a plain RecyclerView.Adapter with a
 * vertical linear layout.
 */
package com.common.base.view.base.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.R;

/**
 * AbRecyclerViewAdapter辅助类
 */
public class RecyclerViewHelper {

    /**
     * Instances come only from newInstance, and each Builder is an inner class tied to one
     * instance.
     */
    private RecyclerViewHelper() {
    }

    public static RecyclerViewHelper newInstance() {
        return new RecyclerViewHelper();
    }

    /**
     * Holds the pair set by a create method. Its setters forward to the view or the adapter and
     * return this for chaining. A Builder constructed directly has null fields, so every setter
     * would throw NullPointerException.
     */
    public class Builder {

        private RecyclerView recyclerView;
        private AbRecyclerViewAdapter adapter;


        public Builder setLayoutManager(RecyclerView.LayoutManager layout) {
            recyclerView.setLayoutManager(layout);
            return this;
        }

        public Builder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            recyclerView.addItemDecoration(decoration);
            return this;
        }

        public Builder setItemAnimator(RecyclerView.ItemAnimator animator) {
            recyclerView.setItemAnimator(animator);
            return this;
        }

        public Builder withClickListener(OnItemClickListener listener) {
            adapter.setOnItemClickListener(listener);
            return this;
        }

        public Builder withLongClickListener(OnItemLongClickListener listener) {
            adapter.setOnItemLongClickListener(listener);
            return this;
        }

        /**
         * The adapter receives the RecyclerView as well as the listener.
         */
        public Builder withScrollListener(OnLoadMoreListener listener) {
            adapter.setLoadMoreListener(listener, recyclerView);
            return this;
        }

        /**
         * Sets the refresh indicator's colour and listener, then hands the layout to the adapter.
         */
        public Builder withSwipeRefresh(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
            refreshLayout.setColorSchemeResources(R.color.common_27ad9a);
            refreshLayout.setOnRefreshListener(listener);
            adapter.setRefreshLayout(refreshLayout);
            return this;
        }
    }

    /**
     * Only attaches the adapter, leaving the layout manager and animator unchanged. RecyclerView
     * needs a layout manager to lay out items, and one can be chained with setLayoutManager.
     */
    public Builder createSimple(RecyclerView recyclerView, AbRecyclerViewAdapter adapter) {
        Builder build = new Builder();
        build.recyclerView = recyclerView;
        build.adapter = adapter;
        build.recyclerView.setAdapter(build.adapter);
        return build;
    }

    /**
     * Builds a vertical, non-reversed linear list with the default animator, and attaches the
     * adapter last.
     */
    public Builder createVertical(Context context, RecyclerView recyclerView, AbRecyclerViewAdapter adapter) {
        Builder build = new Builder();
        build.recyclerView = recyclerView;
        build.adapter = adapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        build.recyclerView.setLayoutManager(linearLayoutManager);
        build.recyclerView.setItemAnimator(new DefaultItemAnimator());
        build.recyclerView.setAdapter(build.adapter);
        return build;
    }

    /**
     * Same as createVertical, but the list scrolls horizontally.
     */
    public Builder createHorizontal(Context context, RecyclerView recyclerView, AbRecyclerViewAdapter adapter) {
        Builder build = new Builder();
        build.recyclerView = recyclerView;
        build.adapter = adapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        build.recyclerView.setLayoutManager(linearLayoutManager);
        build.recyclerView.setItemAnimator(new DefaultItemAnimator());
        build.recyclerView.setAdapter(build.adapter);
        return build;
    }

    /**
     * Lays items out in spanCount columns of a vertical grid, with the default animator.
     */
    public Builder createGrid(Context context, RecyclerView recyclerView, AbRecyclerViewAdapter adapter, int spanCount) {
        Builder build = new Builder();
        build.recyclerView = recyclerView;
        build.adapter = adapter;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        build.recyclerView.setLayoutManager(gridLayoutManager);
        build.recyclerView.setItemAnimator(new DefaultItemAnimator());
        build.recyclerView.setAdapter(build.adapter);
        return build;
    }

    /**
     * Sets a vertical LinearLayoutManager, leaves the animator unchanged and returns no Builder.
     */
    public void setupDefault(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
