/*
 * Image view whose measured height is forced to 9/16 of its width, loading URLs through
 * ImageLoader2 with the 16:9 empty drawable as placeholder, either full size or as a fading
 * thumbnail.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.common.base.R;
import com.common.base.util.ImageLoader2;

/**
 * A cover image of a card that keeps 16:9: its height follows its width. Images are loaded over
 * the 16:9 placeholder.
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Center crop fills the 16:9 box and trims images of other shapes.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Loads the full image. */
    public void setImageUrl(String url) {
        loadImage(url, false);
    }

    /** Loads the image, as a small thumbnail when thumbnail is true (enough for a list card). */
    public void loadImage(String url, boolean thumbnail) {
        if (thumbnail) {
            ImageLoader2.loadThumbnailFade(getContext(), url, this, R.drawable.common_ic_empty_sixteen_nine);
        } else {
            ImageLoader2.loadImageWithPlaceholder(getContext(), url, this, R.drawable.common_ic_empty_sixteen_nine);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width there is no size to scale from, so normal measuring is used.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer division rounds down, e.g. width 1080 gives a height of 607; EXACTLY
            // replaces whatever height the parent asked for.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * Scale.SIXTEEN_NINE.height / Scale.SIXTEEN_NINE.width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
