/*
 * Stops an app bar's running fling as soon as a new touch lands on it. On ACTION_DOWN,
 * onInterceptTouchEvent uses readSuperField to fetch the behavior's private scroller object and
 * aborts its animation. Every event, down or not, is then passed to the parent behavior's
 * interception logic unchanged.
 */
package com.common.base.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads a field declared two levels up the class hierarchy via reflection.
     */
    private Object readSuperField(Object obj, String fieldName) {
        Object result = null;
        try {
            // The lookup starts at the runtime class and climbs exactly two superclasses, so the
            // field must be declared at that level. A further subclass of this behavior would
            // shift the level searched.
            Class curClass = obj.getClass();
            curClass = curClass.getSuperclass();
            curClass = curClass.getSuperclass();
            Field mScrollerField = curClass.getDeclaredField(fieldName);
            // getDeclaredField can return a non-public field, and setAccessible is what lets get
            // read it.
            mScrollerField.setAccessible(true);
            result = mScrollerField.get(obj);
        } catch (Exception e) {
            // Any failure along the way, such as a missing field, is printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // stop a running fling as soon as the user touches down
                Object mScroller = readSuperField(this, "mScroller");
                // A null result or a field of another type skips the abort, and the touch is
                // handled as though no fling were running.
                if (mScroller != null && mScroller instanceof OverScroller) {
                    OverScroller scroller = (OverScroller) mScroller;
                    scroller.abortAnimation();
                }
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
