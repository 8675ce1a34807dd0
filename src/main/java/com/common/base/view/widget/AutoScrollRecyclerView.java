/*
 * Scrolls a RecyclerView sideways by 2 pixels every 16 ms while auto-scroll is on, pausing while a
 * finger is down and resuming on release. startAutoScroll and stopAutoScroll set the running and
 * resumeOnRelease flags and post or remove the single AutoScrollTask. That task re-posts itself
 * only while both flags are true.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoScrollRecyclerView extends RecyclerView {

    private static final long SCROLL_DELAY_MS = 16;

    private boolean running;
    /**
     * True while auto-scroll should continue after the current touch ends. stopAutoScroll clears
     * it, so an explicit stop is not undone by a later tap.
     */
    private boolean resumeOnRelease;
    private boolean stopped = false;
    private boolean touched = false;

    AutoScrollTask scrollTask = new AutoScrollTask(this);

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isTouched() {
        return touched;
    }

    public void startAutoScroll() {
        // Removing the pending task first keeps a single repost chain, so calling start twice does
        // not double the speed.
        if (running) {
            stopAutoScroll();
        }

        resumeOnRelease = true;
        running = true;

        postDelayed(scrollTask, SCROLL_DELAY_MS);
    }

    public void stopAutoScroll() {
        resumeOnRelease = false;
        running = false;
        stopped = true;

        removeCallbacks(scrollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touched = true;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stopAutoScroll();
                    // stopAutoScroll cleared resumeOnRelease, so it is set again here to let
                    // ACTION_UP restart scrolling.
                    resumeOnRelease = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (resumeOnRelease) {
                    startAutoScroll();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    static class AutoScrollTask implements Runnable {
        /**
         * The task holds the view only weakly, so a pending post does not keep the view reachable.
         * Once the view is gone the chain ends.
         */
        private final WeakReference<AutoScrollRecyclerView> viewRef;

        public AutoScrollTask(AutoScrollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView view = viewRef.get();
            if (view != null && view.running && view.resumeOnRelease) {
                //是否到底，没判断
                view.scrollBy(2, 0);
                view.postDelayed(view.scrollTask, SCROLL_DELAY_MS);
            }
        }
    }
}
