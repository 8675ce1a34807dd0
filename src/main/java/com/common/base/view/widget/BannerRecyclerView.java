/*
 * Turns a RecyclerView into an auto-advancing banner that smooth-scrolls every 5 seconds to the
 * item after the first visible one. Nothing advances until setCanRun(true) is called, because the
 * posted BannerScrollTask checks canRun as well as running before it scrolls and re-posts itself.
 * Touches pause the cycle on ACTION_DOWN and restart it on release, in both cases only when canRun
 * is set. onMeasure sizes the view to the spec width and at least the height of its tallest child.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class BannerRecyclerView extends RecyclerView {

    private static final long DELAY_MS = 5000;

    private boolean running;
    /**
     * Set only through setCanRun. While it is false the task neither scrolls nor re-posts, so a
     * chain started by startAutoScroll ends on its first run.
     */
    private boolean canRun;
    private boolean stopped = false;
    private boolean touched = false;


    BannerScrollTask scrollTask = new BannerScrollTask(this);

    public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // The pending task is removed first only when both flags are set; the new post is made
        // either way.
        if (running && canRun) {
            stopAutoScroll();
        }
        running = true;
        postDelayed(scrollTask, DELAY_MS);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int childCount = getChildCount();
        if (childCount == 0) {
            super.onMeasure(widthSpec, heightSpec);
        }
        // Height starts at the spec size and grows to fit the tallest child. With a 200px spec and
        // children of 180px and 240px, the result is 240px. With no children the loop adds nothing
        // and the spec size is used.
        int height = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, heightSpec);
            int h = child.getMeasuredHeight();
            height = Math.max(height, h);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touched = true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (running && canRun) {
                    stopAutoScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (canRun) {
                    startAutoScroll();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    startAutoScroll();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    static class BannerScrollTask implements Runnable {
        private final WeakReference<BannerRecyclerView> viewRef;

        public BannerScrollTask(BannerRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BannerRecyclerView view = viewRef.get();
            if (view != null && view.running && view.canRun) {
                // The layout manager must be a LinearLayoutManager. If none is set, the task
                // returns without re-posting, which ends the cycle until startAutoScroll is called
                // again.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (manager == null) {
                    return;
                }
                // When no item is visible this is RecyclerView.NO_POSITION (-1), so the target
                // becomes position 0.
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                view.smoothScrollToPosition(firstVisibleItemPosition + 1);
                // Re-posting after each step keeps one advance every 5000 ms while both flags stay
                // true.
                view.postDelayed(view.scrollTask, DELAY_MS);
            }
        }
    }

    public void setCanRun(boolean canRun) {
        this.canRun = canRun;
    }
}
