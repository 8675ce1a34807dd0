/*
 * An ImageView that can force its height from its width by a fixed aspect mode and can cut its
 * four corners to separate radii. Measuring picks the height from ratioMode, whose int values
 * match the AspectRatio enum. Drawing renders the whole view into an offscreen bitmap, erases each
 * rounded corner from it with a mask paint, and then copies the bitmap onto the real canvas. Radii
 * come from attributes, from the constructor in dp, or from setRound in pixels, and a nonzero
 * uniform radius overrides the per-corner ones.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.common.base.R;

/**
 * 将单元格或View变为圆角
 * 可自定义四个圆角
 */
public class RoundAngleImageView extends ImageView {

    private Paint maskPaint,bitmapPaint;

    /**
     * Without attributes this value is read as dp and scaled by density in initAttributes, so the
     * default gives 20 dp, and the int passed to the three-argument constructor is in dp too.
     */
    private int radius = 20; // 圆角半径，无属性时默认为20dp

    private int radiusTopLeft = 0, radiusBottomLeft = 0, radiusTopRight = 0, radiusBottomRight = 0;

    /**
     * These serve as switch labels in onMeasure; each equals the value of the AspectRatio constant
     * of the same name.
     */
    private final int SIXTEEN_AND_NINE_RATIO = 0;

    private final int FOUR_AND_THREE_RATIO = 1;

    private final int FIVE_AND_TWO_RATIO = 2;

    private final int SEVENTYSEVEN_AND_TWENTY_RATIO = 3;

    private final int ONE_AND_ONE_RATIO = 4;

    /**
     * Defaults to -1, the value of MATCH_WRAP, which leaves measuring to the parent's specs.
     */
    private int ratioMode = AspectRatio.MATCH_WRAP.value;

    public enum AspectRatio {

        /**
         * 16:9的比例
         */
        SIXTEEN_AND_NINE_RATIO(0),

        /**
         * 4:3的比例
         */
        FOUR_AND_THREE_RATIO(1),

        /**
         * 5.0:2.0的比例
         */
        FIVE_AND_TWO_RATIO(2),

        /**
         * 7.7:2.0的比例
         */
        SEVENTYSEVEN_AND_TWENTY_RATIO(3),

        /**
         * 1:1的比例
         */
        ONE_AND_ONE_RATIO(4),

        /**
         * 不设置长宽比例，由外部决定
         */
        MATCH_WRAP(-1);

        AspectRatio(int value){
            this.value = value;
        }

        final int value;
    }

    public RoundAngleImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, int round, AspectRatio radio) {
        super(context);
        this.radius = round;
        this.ratioMode = radio.value;
        initAttributes(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if(attrs!=null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            // With attributes the uniform radius defaults to 0 rather than 20, so only the
            // per-corner attributes apply unless round is set.
            ratioMode = array.getInt(R.styleable.RoundAngleImageView_ratios, -1);
            radius = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_round, 0);
            radiusTopLeft = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundLeftUp, radiusTopLeft);
            radiusBottomLeft = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundLeftDown, radiusBottomLeft);
            radiusTopRight = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundRightUp, radiusTopRight);
            radiusBottomRight = array.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundRightDown, radiusBottomRight);
            array.recycle();
        }else{
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            radius = (int) (radius * dm.density);
        }
        // A nonzero uniform radius overwrites all four corner radii, including any set per corner
        // in attributes.
        if(radius!=0){
            radiusTopLeft = radiusBottomLeft = radiusTopRight = radiusBottomRight = radius;
        }
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever the mask is drawn, so each corner path punches a
        // transparent hole; only the white colour's alpha matters.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        switch (ratioMode){
            case SIXTEEN_AND_NINE_RATIO:
                // Height is derived from width: 320 px gives 180 for 16:9 and 240 for 4:3.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)((width / 16.0) * 9), MeasureSpec.EXACTLY));
                break;
            case FOUR_AND_THREE_RATIO:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)((width / 4.0) * 3), MeasureSpec.EXACTLY));
                break;
            case FIVE_AND_TWO_RATIO:
                // Dividing by 2.5 and by 3.85 gives 5:2 and 7.7:2; a width of 385 px gives 154 and
                // 100.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)((width / 2.5)), MeasureSpec.EXACTLY));
                break;
            case SEVENTYSEVEN_AND_TWENTY_RATIO:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)((width / 3.85)), MeasureSpec.EXACTLY));
                break;
            case ONE_AND_ONE_RATIO:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width/1, MeasureSpec.EXACTLY));
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = null;
        Canvas drawCanvas = null;
        try {
            // The view is first drawn into its own bitmap, so the corner masks erase only this
            // view's pixels and not what lies beneath it on the real canvas.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            if(bitmap==null){
                return;
            }
            drawCanvas = new Canvas(bitmap);
        }catch (OutOfMemoryError e1){
            try {
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
                if(bitmap==null){
                    return;
                }
                drawCanvas = new Canvas(bitmap);
            }catch (Throwable e2){
                return;
            }
        }catch (Throwable e3){
            return;
        }
        super.draw(drawCanvas);
        clipTopLeft(drawCanvas);
        clipBottomLeft(drawCanvas);
        clipTopRight(drawCanvas);
        clipBottomRight(drawCanvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // A fresh bitmap is allocated and recycled on every draw.
        bitmap.recycle();
    }

    private void clipTopLeft(Canvas canvas) {
        if(radiusTopLeft==0){
            return;
        }
        Path path = new Path();
        // Each corner path runs from an edge point along the two edges to the corner's other end
        // and closes with an arc, enclosing just the area outside the rounded corner. Here the arc
        // sweeps -90 degrees from the top to the left of a circle of diameter 2r that touches both
        // edges.
        path.moveTo(0,radiusTopLeft);
        path.lineTo(0,0);//向上
        path.lineTo(radiusTopLeft,0);//向右
        path.arcTo(new RectF(0, 0, radiusTopLeft*2, radiusTopLeft*2),
                -90,-90);//逆时针绘制90度圆弧
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    private void clipTopRight(Canvas canvas) {
        if(radiusTopRight==0){
            return;
        }
        Path path = new Path();
        path.moveTo(getWidth(),radiusTopRight);
        path.lineTo(getWidth(),0);//向上
        path.lineTo(getWidth()-radiusTopRight,0);//向左
        path.arcTo(new RectF(getWidth()-radiusTopRight*2, 0,
                getWidth(), radiusTopRight*2),-90,90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    private void clipBottomLeft(Canvas canvas) {
        if(radiusBottomLeft==0){
            return;
        }
        Path path = new Path();
        path.moveTo(0,getHeight()-radiusBottomLeft);
        path.lineTo(0,getHeight());//向下
        path.lineTo(radiusBottomLeft,getHeight());//向右
        path.arcTo(new RectF(0, getHeight()-radiusBottomLeft*2,
                radiusBottomLeft*2, getHeight()),90,90);
        path.close();
        canvas.drawPath(path,maskPaint);
    }

    private void clipBottomRight(Canvas canvas) {
        if(radiusBottomRight==0){
            return;
        }
        Path path = new Path();
        path.moveTo(getWidth()-radiusBottomRight,getHeight());
        path.lineTo(getWidth(),getHeight());//向右
        path.lineTo(getWidth(),getHeight()-radiusBottomRight);//向上
        path.arcTo(new RectF(getWidth()-radiusBottomRight*2, getHeight()-radiusBottomRight*2,
                getWidth(),getHeight()),0, 90);
        path.close();
        canvas.drawPath(path,maskPaint);
    }

    /**
     * Gives all four corners this radius and redraws.
     */
    public void setRound(int round) {
        // The value is used in pixels, without the density scaling applied to the constructor's
        // value.
        this.radius = round;
        radiusTopLeft = radiusBottomLeft = radiusTopRight = radiusBottomRight = round;
        invalidate();
    }

    /**
     * The new ratio is applied at the measure pass that this asks for.
     */
    public void setScale(AspectRatio radio){
        this.ratioMode = radio.value;
        requestLayout();
        postInvalidate();
    }

}
