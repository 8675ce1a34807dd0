/*
 * Picks the largest text size between a minimum and a maximum (14dp and 18dp unless set in XML) at
 * which the text, measured as one line, fits the width inside the padding. fitText does the
 * measuring with its own copy of the view's paint and sets the chosen size in pixels. It runs on
 * each measure, on each width change and on each text change.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.common.base.R;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * 可自动缩放内容字体的textview
 */
public class FontFitTextView extends TextView {

    private float minTextSize;
    private float maxTextSize;
    /**
     * A separate Paint for trial measurements, so changing its size never alters the paint the
     * view draws with.
     */
    private Paint paint = new Paint();

    public FontFitTextView(Context context) {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.set(getPaint());
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R.styleable.FontFitTextView);
        minTextSize = attr.getDimensionPixelSize(
                R.styleable.FontFitTextView_fft_minTextSize,
                DensityUtil.dp2px(context, 14f));
        maxTextSize = attr.getDimensionPixelSize(
                R.styleable.FontFitTextView_fft_maxTextSize,
                DensityUtil.dp2px(context, 18f));

        attr.recycle();
    }

    private void fitText(String text, int viewWidth) {
        // The width is 0 before the first layout, for example when onTextChanged fires early, and
        // then there is nothing to fit against.
        if (viewWidth <= 0) {
            return;
        }

        final int fitWidth = viewWidth - getPaddingLeft() - getPaddingRight();

        float high = maxTextSize;
        float low = minTextSize;

        paint.set(getPaint());
        paint.setTextSize(maxTextSize);
        final float maxTextWidth = paint.measureText(text);
        // Text that fits at the maximum size uses it directly. Text that does not fit even at the
        // minimum keeps low at the minimum and is left to overflow.
        if (maxTextWidth <= fitWidth) {
            low = maxTextSize;
        } else {
            paint.setTextSize(minTextSize);
            final float minTextWidth = paint.measureText(text);
            if (minTextWidth < fitWidth) {
                // 二分查找能放下文本的最大字号
                while (high - low > 0.5f) {
                    final float middle = (low + high) / 2;
                    paint.setTextSize(middle);
                    if (paint.measureText(text) >= fitWidth) {
                        high = middle;
                    } else {
                        low = middle;
                    }
                }
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = getMeasuredHeight();
        fitText(getText().toString(), parentWidth);
        // The width is forced to the full spec size, so the measure used for fitting matches the
        // width the view takes.
        setMeasuredDimension(parentWidth, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        fitText(text.toString(), getWidth());
    }
}
