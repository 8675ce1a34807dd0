/*
 * Sizes an ImageView so that one side follows the other by a fixed ratio, set either in attributes
 * or taken from the drawable's intrinsic width over height. The constructor and the two setImage
 * overrides refresh that drawable ratio. onMeasure turns the ratio into width-from-height or
 * height-from-width and measures with exact specs.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.base.R;

/**
 * 按设定的宽高比例或图片自身比例确定尺寸的ImageView
 */

public class RatioImageView extends ImageView {

    /**
     * 是否按照图片比例根据高度设置宽度
     */
    private boolean widthFix;

    /**
     * 是否按照图片比例根据宽度设置高度
     */
    private boolean heightFix;

    /**
     * 获取到width占height的比例值
     */
    private float ratio = -1f;

    /**
     * 自己设置的, 若此值大于0, 则按照此值根据高度设置宽度
     */
    private float widthToHeightRatio = -1f;

    /**
     * 自己设置的, 若此值大于0, 则按照此值根据宽度设置高度
     */
    private float heightToWidthRatio = -1f;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        if(getDrawable()!=null){
            // Width over height, e.g. a 400 by 200 drawable gives 2.
            ratio = 1f*getDrawable().getIntrinsicWidth()/getDrawable().getIntrinsicHeight();
        }
    }

    /**
     * 读取自定义的属性
     * @param attrs AttributeSet
     */
    private void readAttributes(AttributeSet attrs){
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        widthFix = array.getBoolean(R.styleable.RatioImageView_is_width_fix_drawable_size_ratio, widthFix);
        heightFix = array.getBoolean(R.styleable.RatioImageView_is_height_fix_drawable_size_ratio, heightFix);
        heightToWidthRatio = array.getFloat(R.styleable.RatioImageView_height_to_width_ratio, heightToWidthRatio);
        widthToHeightRatio = array.getFloat(R.styleable.RatioImageView_width_to_height_ratio, widthToHeightRatio);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With widthFix the drawable ratio replaces widthToHeightRatio; otherwise heightFix turns
        // it into height over width. widthFix wins when both flags are set.
        if(ratio>0){
            if(widthFix){
                widthToHeightRatio = ratio;
            }else if(heightFix){
                heightToWidthRatio = 1/ratio;
            }
        }
        // Only one side may follow the other, so having a ratio for each side throws, including
        // one set in attributes plus one taken from the drawable.
        if(heightToWidthRatio>0 && widthToHeightRatio>0){
            throw new RuntimeException("高度和宽度不能同时设置百分比！！");
        }else if(widthToHeightRatio>0){
            // Height is taken from the parent's spec and the width is derived from it: a height of
            // 150 with ratio 2 gives a width of 300.
            int width = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (width*widthToHeightRatio), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }else if(heightToWidthRatio>0){
            // A width of 400 with heightToWidthRatio 0.5 gives an exact height of 200.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (width * heightToWidthRatio), MeasureSpec.EXACTLY));
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if(getDrawable()!=null){
            ratio = 1f*getDrawable().getIntrinsicWidth()/getDrawable().getIntrinsicHeight();
            // A relayout is requested only when the new ratio is actually used for sizing.
            if(ratio>0 && (widthFix || heightFix)){
                requestLayout();
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if(getDrawable()!=null){
            ratio = 1f*getDrawable().getIntrinsicWidth()/getDrawable().getIntrinsicHeight();
            if(ratio>0 && (widthFix || heightFix)){
                requestLayout();
            }
        }
    }
}
