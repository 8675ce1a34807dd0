/*
 * A NestedScrollView that reports every scroll change to one optional listener and keeps the last
 * vertical offset for getCurrentY.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.galbetra.android.lib.util.LogUtils;

public class ObservableScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;
    private int currentY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return 获取当前滑动Y值
     */
    public int getCurrentY() {
        return currentY;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener runs before currentY is updated, so getCurrentY called inside onScroll
        // still returns the previous offset.
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(this, x, y, oldX, oldY);
        }
        LogUtils.log("x:" + x + ",y:" + y + "oldX:" + oldX + "oldY" + oldY);
        this.currentY = y;
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops the reports.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        /**
         * 滚动事件
         *
         * @param scrollView 被滚动的scrollview
         * @param x          水平方向滚动的值
         * @param y          垂直方向滚动的值
         * @param oldX       原先的水平方向滚动的值
         * @param oldY       原先的垂直方向滚动的值
         */
        void onScroll(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
