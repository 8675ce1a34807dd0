/*
 * A RelativeLayout whose height is forced from its width by a width-over-height ratio, read from
 * attributes or set through setScale; without a ratio it measures normally.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.common.base.R;

public class RatioRelativeLayout extends RelativeLayout {

    private float ratio;

    public RatioRelativeLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        // Without attributes the ratio stays 0, so measuring falls back to the default until
        // setScale is called.
        if(attrs!=null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);
            ratio = array.getFloat(R.styleable.RatioRelativeLayout_relative_ratios,0f);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A ratio whose magnitude is below 0.001 counts as unset, which covers the default of 0.
        if((int)(ratio*1000)==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else{
            // A width of 600 with ratio 1.5 gives an exact height of 400; the width spec is passed
            // on unchanged.
            int height = (int) (width / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 重新设置比例
     * @param ratio  宽度/高度
     */
    public void setScale(float ratio){
        // The new ratio is read at the measure pass that this asks for.
        this.ratio = ratio;
        requestLayout();
        postInvalidate();
    }

}
