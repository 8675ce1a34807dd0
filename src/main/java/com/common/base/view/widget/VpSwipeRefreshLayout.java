/*
 * Lets a horizontal swipe inside this refresh layout reach its children. Once a move is judged
 * mostly horizontal, interception is refused for the rest of that gesture. All other events go to
 * SwipeRefreshLayout's own logic.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.base.R;

/**
 * 横向滑动为主时不拦截事件的SwipeRefreshLayout，
 * 以便与横向滑动的控件（如ViewPager）一起使用。
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downY, downX;// 按下时的坐标（相对于本控件左上角）
    private final int touchSlop;
    private boolean intercepted;
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setColorSchemeResources(R.color.common_27ad9a);
        // touchSlop is the platform's scaled minimum distance before a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 滑动方向与水平方向夹角小于45度时，就不拦截滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so pointer events from extra fingers fall through to
        // super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a horizontal decision, further moves skip super until the next down, up or
                // cancel resets the flag.
                if(intercepted){
                    return false;
                }
                float y = ev.getY();
                float x = ev.getX();
                float delay_x = Math.abs(x - downX);
                float delay_y = Math.abs(y - downY);
                // 如果x方向上滑动超过touchSlop 并且 x轴上的位移大于y轴上的位移(即滑动角度<45度)处理
                if (delay_x > touchSlop && delay_x > delay_y) {
                    // With a slop of 8, dx 20 and dy 10 refuse interception, while dx 20 and dy 30
                    // are passed to super.
                    intercepted = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


}
