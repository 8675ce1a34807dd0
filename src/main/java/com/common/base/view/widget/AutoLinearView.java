/*
 * Lets a LinearLayout grow with its content up to 150dp tall, then pins its height at that limit.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galbetra.android.lib.util.DensityUtil;

public class AutoLinearView extends LinearLayout {

    /**
     * The raw 150 is replaced in both constructors by 150dp converted to pixels.
     */
    private int maxHeight = 150;

    public AutoLinearView(Context context) {
        super(context);
        maxHeight = DensityUtil.dp2px(getContext(), 150.0F);
    }

    public AutoLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxHeight = DensityUtil.dp2px(getContext(), 150.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After a normal measure, a taller result is written into the layout params as the limit.
        // setLayoutParams requests a new layout, and the next pass measures with the fixed height.
        if (getMeasuredHeight() > maxHeight) {
            getLayoutParams().height = maxHeight;
            setLayoutParams(getLayoutParams());
        }
    }
}
