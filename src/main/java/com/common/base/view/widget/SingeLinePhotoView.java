/*
 * Builds a horizontal row of up to three ImageViews from a list of URLs, loading each as a
 * thumbnail. onMeasure then sizes every child to the same square side, worked out as if three were
 * present, so one or two photos keep the size they would have in a full row instead of stretching.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.ImageLoader2;

import java.util.List;

/**
 * One row of at most three square photo thumbnails of equal width, as a case card shows its
 * attachments.
 */
public class SingeLinePhotoView extends LinearLayout {

    /**
     * Both the number of views made and the divisor for the square side.
     */
    private static final int MAX_PHOTOS = 3;

    public SingeLinePhotoView(Context context) {
        this(context, null);
    }

    public SingeLinePhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the first three images of the list; an empty list leaves the row empty. */
    public void setImageToView(List<String> images) {
        // Old thumbnails are removed first so each call replaces the row; a null list leaves it
        // empty.
        removeAllViews();
        if (images == null) {
            return;
        }
        // 4 dp in pixels, e.g. 12 at density 3; onMeasure works it out the same way.
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < Math.min(MAX_PHOTOS, images.size()); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 is only the first layout; onMeasure replaces it with a
            // fixed square.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            // Only the second and third images get a left gap.
            if (i > 0) {
                params.leftMargin = gap;
            }
            addView(image, params);
            ImageLoader2.loadThumbnail(getContext(), images.get(i), image, R.drawable.common_ic_empty);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width or an empty row skips the square sizing.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && getChildCount() > 0) {
            int gap = Math.round(4 * getResources().getDisplayMetrics().density);
            // Always three slots and two gaps, e.g. width 1000, no padding, density 3: (1000 - 24)
            // / 3 = 325 px per square, with the remainder dropped.
            int side = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - gap * (MAX_PHOTOS - 1)) / MAX_PHOTOS;
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
                params.width = side;
                // Weight is cleared so LinearLayout uses the fixed side instead of sharing space.
                params.weight = 0;
                params.height = side;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
