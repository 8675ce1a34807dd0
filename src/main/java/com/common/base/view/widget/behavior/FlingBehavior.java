/*
 * Customizes how an AppBarLayout reacts to nested flings. onNestedPreScroll records whether the
 * latest drag had a positive dy. onNestedFling flips the fling velocity's sign when it disagrees
 * with that recorded direction. For a RecyclerView target with a negative velocity, it also sets
 * the consumed flag from how far the list has scrolled, then hands everything to the superclass.
 */
package com.common.base.view.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Set on every pre-scroll; true when the last dy was positive.
     */
    private boolean lastScrollUp;
    private static final int childPositionLimit = 3;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View target,
            float velocityX,
            float velocityY,
            boolean consumed
    ) {
        float fixedVelocityY = velocityY;
        //当由向下变为向上时，或者由向上变为向下，进行反向
        if (velocityY > 0 && !lastScrollUp || velocityY < 0 && lastScrollUp) {
            // Example: the last dy was -12, so lastScrollUp is false, and a fling of 800 becomes
            // -800.
            fixedVelocityY = velocityY * -1;
        }
        //是recycleview，并且条目大于某个值
        if (target instanceof RecyclerView && fixedVelocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // True when the first attached child sits at adapter position 4 or later, since the
            // limit is 3. Either way this replaces whatever consumed value the caller passed, so a
            // list near its top reports false.
            final boolean isScrollToTop =
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > childPositionLimit;
            consumed = isScrollToTop;
        }
        return super.onNestedFling(
                coordinatorLayout, child, target, velocityX, fixedVelocityY, consumed
        );
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        lastScrollUp = dy > 0;
    }
}
