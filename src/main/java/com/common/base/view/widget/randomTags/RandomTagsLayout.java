/*
 * Stacks one RandomTagsContainer per tag list in a FrameLayout and passes their clicks and cycle
 * ends on to a single RandomTagsListener. The style stored by setStyle is copied into each
 * container when setData builds it. When a container finishes its cycle, it is moved to the bottom
 * of the stack. replayLastAnimation or restartLastAnimation then schedules whichever container is
 * on top.
 */
package com.common.base.view.widget.randomTags;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.common.base.util.ImageFileUtil;
import com.common.base.util.ImageLoader2;

import java.util.List;

public class RandomTagsLayout extends FrameLayout implements RandomTagsContainer.ItemClickListener, RandomTagsContainer.AnimationEndListener {

    private Context context;
    /**
     * Defaults passed to each new container; setStyle replaces them.
     */
    private String textColor = "#12a6bc", highlightColor = "#12a6bc";
    private int animationViewNumber = 3;
    private long animationDuration = 3000;
    private String backgroundColor, imageUrl;
    private RandomTagsListener listener;

    public RandomTagsLayout(Context context) {
        this(context, null);
    }

    public RandomTagsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomTagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onItemClick(View v, int position, String text) {
        if (listener != null) {
            listener.onItemClick(v, position, text);
        }

    }


    /**
     * Re-adding at index 0 moves the finished container beneath the others, which makes the next
     * one the topmost child that replayLastAnimation targets. No new cycle is scheduled here.
     */
    @Override
    public void onAnimationEnd2(RandomTagsContainer container, int animationViewSize) {
        removeView(container);
        addView(container, 0);
        if (listener != null) {
            listener.onAnimationEnd(container, animationViewSize);
        }
    }

    /**
     * Schedules the topmost container, the last child. The cast holds because setData adds only
     * RandomTagsContainer children.
     */
    public void replayLastAnimation() {
        if(getChildCount()>0){
            RandomTagsContainer container = (RandomTagsContainer) getChildAt(getChildCount() - 1);
            container.scheduleAnimation();
        }
    }

    /**
     * Only containers built by a later setData pick up these values.
     */
    public void setStyle(String textColor, String highlightColor, int animationViewNumber, long animationDuration) {
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.animationViewNumber = animationViewNumber;
        this.animationDuration = animationDuration;

    }

    /**
     * Each value is applied only the first time a non-empty one arrives. An unparseable color
     * paints the background white and leaves backgroundColor empty, so a later call can still set
     * it. The image URL, once stored, is never replaced.
     */
    public void applyBackground(String backgroundColor, String imageUrl) {
        if (TextUtils.isEmpty(this.backgroundColor) && !TextUtils.isEmpty(backgroundColor)) {
            int color = Color.WHITE;
            try {
                color = Color.parseColor(backgroundColor);
                this.backgroundColor = backgroundColor;
            } catch (Exception e) {
            }
            this.setBackgroundColor(color);
        }
        if (TextUtils.isEmpty(this.imageUrl) && !TextUtils.isEmpty(imageUrl)) {
            this.imageUrl = imageUrl;
            ImageLoader2.loadBackground(getContext(), ImageFileUtil.getUrl(this.imageUrl), this);
        }
    }

    public void restartLastAnimation() {
        if (getChildCount() > 0) {
            RandomTagsContainer container = (RandomTagsContainer) getChildAt(getChildCount() - 1);
            container.scheduleAnimation();

        }
    }

    /**
     * Replaces every container and stacks the lists in order, so the last list ends up on top.
     * Each container keeps its own copy of its list.
     */
    public void setData(@NonNull List<RandomTagsContainer.TagItem>...lists) {
        removeAllViews();

        for (List<RandomTagsContainer.TagItem> tagItems : lists) {
            RandomTagsContainer container = new RandomTagsContainer(context);
            // The setters that follow only store values, so calling them after setData still
            // applies them before any layout or animation.
            container.setData(tagItems);
            container.setAnimationViewNumber(animationViewNumber);
            container.setAnimationDuration(animationDuration);
            container.setColors(textColor, highlightColor);
            container.setOnItemClickListener(this);
            container.setOnAnimationEndListener(this);
            addView(container);
        }
    }

    public void setOnRandomTagsListener(RandomTagsListener listener) {
        this.listener = listener;
    }

    public interface RandomTagsListener {
        void onItemClick(View v, int position, String s);

        void onAnimationEnd(RandomTagsContainer container, int animationViewSize);
    }

}
