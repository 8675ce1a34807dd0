package com.common.base.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class SolveSpringBackBehavior extends AppBarLayout.Behavior {

  /**
   * Matches the nested-scroll type for non-touch (fling) scrolling; touch scrolling is 0.
   */
  private static final int NON_TOUCH_SCROLL_TYPE = 1;

  private boolean flinging;

  private boolean blockScrolling;

  public SolveSpringBackBehavior() {
  }

  public SolveSpringBackBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child,
                                       MotionEvent ev) {
    // Reset on every intercepted touch. Scrolling stays blocked only if a fling is still running
    // when the finger lands.
    blockScrolling = false;
    // Check whether touch event or not ?
    //如果是手触发的 MotionEvent 则解除滑动阻塞状态 此时手肯定还在拖动, 所以手若未拖动,一定是fling状态
    //若fling过程中,手触发 MotionEvent 则此时仍然阻塞滑动
    if (flinging) {
      blockScrolling = true;
    }
    return super.onInterceptTouchEvent(parent, child, ev);
  }


  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                             int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                             int type) {
    // While blocked, fling-driven scroll does not move the app bar after the user has touched.
    if (!blockScrolling) {
      super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }
  }

  /**
   * 有嵌套滚动布局在fling时 此方法参数type也会被置为1, 但是这个方法并不一定要调用super方法
   * 在滚动嵌套布局时, 该方法 type 值总是为0, 若嵌套滚动布局后停止滚动, 然后触发onStopNestedScroll方法(兼容模式不会触发)
   * 接着没有有滑动Header 也就不会调用 onNestedScroll 方法, 所以没有问题
   *
   * @param coordinatorLayout CoordinatorLayout
   * @param child             AppbarLayout
   * @param target            滚动布局(嵌套滚动布局)
   * @param dx                requested horizontal scroll.
   * @param dy                requested vertical scroll.
   * @param consumed          output the total amount consumed by this child
   *                          (output parameter)
   * @param type              fling 为 1
   */
  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
    // Set on the first fling pre-scroll and cleared only in onStopNestedScroll.
    if (type == NON_TOUCH_SCROLL_TYPE) {
      // 开始fling
      flinging = true;
    }
    if (!blockScrolling) {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
  }

  /**
   * @param coordinatorLayout CoordinatorLayout
   * @param child             AppbarLayout
   * @param target            滚动布局(嵌套滚动布局)
   * @param type              fling 为 1
   */
  @Override
  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
    super.onStopNestedScroll(coordinatorLayout, child, target, type);
    // Clearing both after super lets the next touch scroll normally again.
    flinging = false;
    blockScrolling = false;
  }
}
