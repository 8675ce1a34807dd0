/*
 * Frame layout that, once given a Scale, overrides its height spec with width times the ratio;
 * setScale triggers a new layout, and getScale reports the constant's position.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame that keeps a fixed width to height ratio once a Scale is set: its height follows its
 * width. Without a scale it measures as a plain FrameLayout.
 */
public class UnifiedView extends FrameLayout {

    /**
     * Null until setScale, which leaves normal FrameLayout measuring.
     */
    private Scale scale;

    /**
     * The only constructor, so the caller always passes a style attribute, 0 for none.
     */
    public UnifiedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The index of the scale in Scale's order (0 for 16:9 ... 3 for 7:2), or -1 when none is set.
     */
    public int getScale() {
        return scale == null ? -1 : scale.ordinal();
    }

    public void setScale(Scale scale) {
        this.scale = scale;
        // requestLayout makes the next pass measure with the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scale != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // e.g. width 700 with SEVEN_TWO gives 200, and with FIVE_TWO gives 280; children are
            // then measured within that exact height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * scale.height / scale.width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
