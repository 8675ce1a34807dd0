/*
 * Stand-in for FlexibleLayout (Gavin-ZYX/FlexibleLayout, JitPack only). Only the members the app
 * calls: a FrameLayout around a scrolling child that, when refreshing is enabled, lets the user pull
 * down while the child is at its top. The refresh view (a square of the refresh size) comes down
 * with the finger, turning, up to the maximum pull height; let go past half of it, it stays and
 * the listener's onRefreshing runs; onRefreshComplete puts it away.
 */
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnRefreshListener;

public class FlexibleLayout extends FrameLayout {

    private boolean refreshable;
    private int maxRefreshPullHeight;
    private int refreshSize;
    private View refreshView;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;
    private final int touchSlop;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int width = getResources().getDisplayMetrics().widthPixels;
        maxRefreshPullHeight = width / 3;
        refreshSize = width / 15;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public FlexibleLayout setMaxRefreshPullHeight(int height) {
        maxRefreshPullHeight = height;
        return this;
    }

    public FlexibleLayout setRefreshSize(int size) {
        refreshSize = size;
        if (refreshView != null) {
            refreshView.getLayoutParams().width = size;
            refreshView.getLayoutParams().height = size;
            refreshView.requestLayout();
            hideRefreshView();
        }
        return this;
    }

    public FlexibleLayout setRefreshView(View view, OnRefreshListener listener) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        refreshListener = listener;
        addView(view, new LayoutParams(refreshSize, refreshSize, android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP));
        hideRefreshView();
        return this;
    }

    /** The refresh ended: the refresh view goes back up. */
    public void onRefreshComplete() {
        refreshing = false;
        hideRefreshView();
    }

    private void hideRefreshView() {
        if (refreshView != null) {
            refreshView.setTranslationY(-refreshSize);
            refreshView.setRotation(0);
        }
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshable || refreshing || refreshView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && contentAtTop()) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        float pull = Math.max(0, Math.min(ev.getY() - downY, maxRefreshPullHeight));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshView.setTranslationY(pull - refreshSize);
                refreshView.setRotation(360f * pull / maxRefreshPullHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull >= maxRefreshPullHeight / 2f) {
                    refreshing = true;
                    refreshView.setTranslationY(maxRefreshPullHeight / 2f - refreshSize);
                    if (refreshListener != null) {
                        refreshListener.onRefreshing();
                    }
                } else {
                    hideRefreshView();
                }
                return true;
            default:
                return true;
        }
    }
}
