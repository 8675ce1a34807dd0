/*
 * Draws the image span centred on the text line's font extent rather than on the baseline, then
 * shifts it up by 2dp.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.galbetra.android.lib.util.DensityUtil;

/**
 * Span with vertical center orientation
 */
public class CenteredImageSpan extends ImageSpan {
    private Context context;

    public CenteredImageSpan(@NonNull Context context,int resourceId) {
        super(context, resourceId);
        this.context = context;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This is the midpoint of y+fm.top and y+fm.bottom minus half the drawable height. For
        // example, y=100, top=-40, bottom=10 and bounds bottom 30 give 85-15=70, then minus 2dp.
        int transY = ((fm.top+y+y+fm.bottom)/2 - drawable.getBounds().bottom/2) -
                DensityUtil.dp2px(context,2);

        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
