/*
 * Stand-in for the SuperTextView library (com.coorchice.library), which no registry serves. Only
 * what the app uses: a TextView drawn on a rounded, filled and optionally stroked background,
 * whose fill colour the code changes with setSolid. Layouts give the shape with the attributes
 * stv_corner, stv_solid, stv_stroke_width and stv_stroke_color (values/attrs_supertextview.xml).
 */
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.base.R;

public class SuperTextView extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        shape.setCornerRadius(a.getDimension(R.styleable.SuperTextView_stv_corner, 0f));
        shape.setColor(a.getColor(R.styleable.SuperTextView_stv_solid, Color.TRANSPARENT));
        int strokeWidth = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_stroke_width, 0);
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, a.getColor(R.styleable.SuperTextView_stv_stroke_color, Color.TRANSPARENT));
        }
        a.recycle();
        setBackground(shape);
    }

    /** The fill colour of the background; returns this view for chained calls. */
    public SuperTextView setSolid(int color) {
        shape.setColor(color);
        invalidate();
        return this;
    }
}
