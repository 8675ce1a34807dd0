/*
 * ImageSpan that draws its drawable vertically centred on the font's top-to-bottom box around the
 * baseline; its size and bounds come from ImageSpan.
 */
package com.common.base.view.widget.tags;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image in text, drawn centred on the line's font box instead of on its baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // fm.top and fm.bottom are offsets from the baseline y, so the first term is the middle of
        // the font box, e.g. y 100, top -30, bottom 10 gives 90, minus half the drawable's height.
        int transY = (y + fm.top + y + fm.bottom) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore undo the translate so later text draws in place.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
