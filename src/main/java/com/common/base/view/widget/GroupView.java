package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * <pre>
 * desc   : 用于简化统一控制一组view
 *
 * </pre>
 */
public class GroupView extends ConstraintHelper {

    /**
     * Caches the referenced views, looked up by id from the root view. A failed lookup stores
     * null, so it is looked up again next time.
     */
    private SparseArray<View> views = new SparseArray<>();

    private final Runnable startHidden = this::hide;

    public GroupView(Context context) {
        this(context, null);
    }

    public GroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The group starts hidden once it is attached, as its views can be found only then. The
        // override below applies this to the referenced views, not to the helper.
        post(startHidden);
    }

    private void hide() {
        setVisibility(GONE);
    }

    private void dispatchClick(OnClickListener l, View v) {
        if (l != null) {
            // 回调时传入整个group而不是被点击的子view
            l.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Every referenced view gets a listener that reports this group as the clicked view. Each
        // call replaces the views' previous listeners.
        for (int i = 0; i < mCount; i++) {
            int id = mIds[i];
            View target = views.get(id);
            if (target == null) {
                target = getRootView().findViewById(id);
                views.put(id, target);
            }
            if (target != null) {
                OnClickListener finalL = l;
                target.setOnClickListener((v) -> dispatchClick(finalL, v));
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // super is not called, so only the referenced views change visibility. A visibility set
        // before the group is attached replaces the hidden start.
        removeCallbacks(startHidden);
        for (int i = 0; i < mCount; i++) {
            int id = mIds[i];
            View target = views.get(id);
            if (target == null) {
                target = getRootView().findViewById(id);
                views.put(id, target);
            }
            if (target != null) {
                target.setVisibility(visibility);
            }
        }
    }
}
