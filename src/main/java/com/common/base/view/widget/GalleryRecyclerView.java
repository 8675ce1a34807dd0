/*
 * A horizontal list that snaps one item to the center and scales each item by its distance from
 * the center. On every scroll the listener rescales all visible children. When scrolling stops
 * with the snapped item exactly in place, it tells an optional finish listener. minScale records
 * the smallest scale applied so far, so applyMinScale can give another view the same look.
 * scrollToCenterLater aligns the current snap item after a post.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GalleryRecyclerView extends RecyclerView {

    private LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private OnScrollFinishListener scrollFinishListener;
    /**
     * Starts at 1 and only ever goes down, tracking the smallest scale that scaleItem has set.
     */
    private float minScale = 1;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollFinishListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView == null) {
                        return;
                    }
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                    // A zero distance on both axes means the snap item is already aligned; any
                    // other distance gives no callback for this idle state.
                    if (distance != null && distance[0] == 0 && distance[1] == 0) {
                        scrollFinishListener.onScrollFinish();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int center = getWidth() / 2;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int childCenter = (int) (child.getX() + child.getWidth() / 2);
                    // The offset is divided by the width and then by 2: width 1000 and a child
                    // centered 400px off gives 0.2.
                    float distance = Math.abs(center - childCenter) * 1f / getWidth() / 2;
                    scaleItem(child, distance);
                }
            }
        });
    }

    private void scrollToCenter() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap == null) {
            return;
        }
        int center = getWidth() / 2;
        int snapCenter = (int) (snap.getX() + snap.getWidth() / 2);
        // Scrolls horizontally by the gap between the list's center and the snap item's center.
        smoothScrollBy(center - snapCenter, 0);
    }

    private void scaleItem(View view, float distance) {
        // Linear from 1 at the center down toward 0.65: the 0.2 above gives 0.65 + 0.35 * 0.8 =
        // 0.93.
        float scale = 0.65f + (1 - 0.65f) * (1 - Math.abs(distance));
        if (minScale > scale) {
            minScale = scale;
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public void applyMinScale(View view) {
        view.setScaleX(minScale);
        view.setScaleY(minScale);
    }

    public void scrollToCenterLater() {
        // Posting moves the alignment to a later message on the UI thread, so it can be requested
        // before the children have been laid out.
        post(this::scrollToCenter);
    }

    public void setOnScrollFinishListener(OnScrollFinishListener scrollFinishListener) {
        this.scrollFinishListener = scrollFinishListener;
    }

    public interface OnScrollFinishListener {
        void onScrollFinish();
    }
}
