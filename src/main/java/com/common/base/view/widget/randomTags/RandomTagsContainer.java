/*
 * Scatters one TextView per tag at random, non-overlapping spots inside its own bounds, then plays
 * a grow-and-fade animation over them in fixed-size batches. setData builds the child views and
 * flags a re-layout. onLayout places the largest children first and records each placed view in
 * childViews, which serves both as placeView's overlap list and as the animation's play order.
 * scheduleAnimation waits two seconds and starts the first batch, and each batch's end starts the
 * next until every placed view has played. Then the counters reset and AnimationEndListener is
 * told, with readyToAnimate, animationIndex, animatedCount and playedCount keeping one batch
 * running at a time.
 */
package com.common.base.view.widget.randomTags;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomTagsContainer extends ViewGroup {

    View pendingView;
    private ItemClickListener itemClickListener;
    private AnimationEndListener animationEndListener;
    private String textColor;
    private String highlightColor;
    /**
     * Batch size. getAnimationViews lowers it to the number of placed views, and that lowered
     * value stays for later batches.
     */
    private int animationViewNumber = 3;
    /**
     * Full length of the alpha curve; the scale-up runs for half of it.
     */
    private long animationDuration = 2000;//毫秒

    private static final int DEFAULT_COLUMN_COUNT = 1;
    private static final int DEFAULT_ROW_COUNT = 1;
    /**
     * Scratch outputs of placeView: the edges of the chosen slot, margins included.
     */
    private int tagLeft;
    private int tagTop;
    private int tagRight;
    private int tagBottom;
    private int childWidth;
    private int childHeight;
    /**
     * Set by onSizeChanged and used by placeView as the range for random positions.
     */
    private int containerWidth;
    private int containerHeight;

    /**
     * True when no batch is running; startAnimation clears it, and the last animation of a batch
     * or of the cycle sets it again.
     */
    public boolean readyToAnimate = true;

    public RandomTagsContainer(Context context) {
        this(context, null);
    }

    public RandomTagsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private List<TagItem> tagItems = new ArrayList<>();
    /**
     * One entry per child, sorted by measured area so onLayout can place the largest tags first
     * while empty space is plentiful.
     */
    private List<ViewArea> viewAreas = new ArrayList<>();
    /**
     * Placed children in placement order. Views that found no spot are left out, so they are never
     * animated or counted.
     */
    private List<View> childViews = new ArrayList<>();
    /**
     * Number of the next batch; it advances at each batch start and returns to 0 after the last
     * batch.
     */
    int animationIndex = 0;
    /**
     * Views started in the current cycle, compared with childViews.size() to tell whether more
     * batches remain.
     */
    private int animatedCount;
    private boolean tagsChanged;
    private Random random = new Random();
    private Rect childRect = new Rect();
    private Rect tagRect = new Rect();
    /**
     * Views of the running batch whose animation has ended.
     */
    private int playedCount = 0;
    private int animationViewsSize = 0;
    private final Context context;

    public RandomTagsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * These overrides give every child margin-aware params, which placeView and
     * measureChildWithMargins cast to MarginLayoutParams.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Padding and margins of each tag in dp, converted per tag in createTagView.
     */
    private int paddingDp = 1, marginXDp = 1, marginYDp = 1;

    /**
     * Returns batch number animationIndex of childViews. With 7 placed views and a batch size of
     * 3, batch 0 is views 0 to 2, batch 1 is views 3 to 5, and batch 2 holds only view 6. Past the
     * end it returns an empty list.
     */
    private List<View> getAnimationViews() {
        List<View> animationViews = new ArrayList<>();
        if (!CollectionUtils.isEmpty(childViews) && animationViewNumber > 0) {
            int size = childViews.size();
            if (animationViewNumber > size) {
                animationViewNumber = size;
            }
            for (int i = 0; i < animationViewNumber; i++) {
                if (animationIndex * animationViewNumber + i < size) {
                    View view = childViews.get(animationIndex * animationViewNumber + i);
                    if (view != null) {
                        animationViews.add(view);
                    }
                }
            }
        }

        return animationViews;
    }

    /**
     * A global textColor overrides each tag's own color; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse. The tag starts at alpha 0.1, so it
     * stays faint until its animation lifts it. RelativeLayout.LayoutParams extends
     * MarginLayoutParams, so the margins set here are the ones placeView reads.
     */
    private TextView createTagView(final TagItem tagItem) {
        final int paddingPx = dpToPx(paddingDp);
        final int marginXPx = dpToPx(marginXDp);
        final int marginYPx = dpToPx(marginYDp);
        final int textSizePx = spToPx(tagItem.textSize);
        final int color = Color.parseColor(!TextUtils.isEmpty(textColor) ? textColor : tagItem.color);
        TextView textView = new TextView(context);
        textView.setText(tagItem.text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setAlpha(0.1f);
        textView.setTextColor(color);
        textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(marginXPx, marginYPx, marginXPx, marginYPx);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * Rebuilds the children from tagItems and sets tagsChanged, so the next onLayout re-scatters
     * them even when the container's bounds are unchanged. The click callback reports the tag's
     * position in the list and its trimmed text, then schedules another cycle, which only starts
     * if no batch is running when the delay ends.
     */
    private void addTagViews() {
        if (tagItems != null) {
            removeAllViews();
            tagsChanged = true;
            for (int i = 0; i < tagItems.size(); i++) {
                final TagItem tagItem = tagItems.get(i);
                TextView textView = createTagView(tagItem);
                final int index = i;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (itemClickListener != null) {
                            TextView tv = (TextView) v;
                            itemClickListener.onItemClick(v, index, tv.getText().toString().trim());
                        }
                        scheduleAnimation();
                    }
                });
                addView(textView);
            }
        }
    }

    /**
     * The int cast truncates toward zero, so a fractional pixel result is dropped.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());

    }

    /**
     * Takes effect only for tag views created by a later setData; existing views keep their color.
     */
    public void setColors(String textColor, String highlightColor) {
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }

    /**
     * 调度一些时间后触发动画
     */
    public void scheduleAnimation() {
        // The two-second delay is fixed and separate from animationDuration. Repeated calls each
        // post their own runnable, but readyToAnimate lets only one of them start a cycle while
        // another is running.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnimation();
                if (readyToAnimate && !CollectionUtils.isEmpty(childViews)) {
                    startAnimation();
                }
            }
        }, 2000);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Random placement is redone when this container's own bounds change or the tags are replaced.
        if (!changed && !tagsChanged) {
            return;
        }
        // Cleared first, so later layout passes with unchanged bounds keep the current positions.
        tagsChanged = false;
        int childCount = getChildCount();
        // Slot i is reassigned to child i on every pass, so the order left by an earlier sort does
        // not matter. A missing slot is created here and leftover slots are trimmed below.
        for (int i = 0; i < childCount; i++) {
            ViewArea viewArea;
            if (i >= viewAreas.size()) {
                viewArea = null;
            } else {
                viewArea = viewAreas.get(i);
            }
            if (viewArea == null) {
                viewAreas.add(i, new ViewArea(i, getChildAt(i)));
            } else {
                viewArea.setIndex(i);
                viewArea.updateArea(getChildAt(i));
            }
        }
        // 删除可能存在的不必要的  ViewArea
        if (viewAreas.size() > childCount) {
            for (int i = viewAreas.size() - 1; i >= childCount; i--) {
                viewAreas.remove(i);
            }
        }
        //升序排序
        Collections.sort(viewAreas);
        // childViews is rebuilt from empty, so each placeView call checks only against views
        // placed earlier in this pass.
        childViews.clear();
        // Walks the ascending sort from the end, so the largest child is placed first.
        for (int i = viewAreas.size() - 1; i >= 0; i--) {
            View view = getChildAt(viewAreas.get(i).index);


            // placeView runs once plus up to 40 retries, 41 random tries in all. A child that
            // still overlaps is laid out at (-1,-1) with zero size, which hides it and keeps it
            // out of childViews.
            int tryNumber = 40;
            while (true) {
                if (placeView(view)) {
                    childViews.add(view);
                    break;
                } else if (tryNumber > 0) {
                    tryNumber--;
                } else {
                    view.layout(-1, -1, -1, -1);
                    break;
                }
            }
        }

    }

    /**
     * Children are measured with their margins so placeView gets final sizes. The container's own
     * size comes from View.onMeasure, which follows the specs alone and ignores the children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        containerWidth = w;
        containerHeight = h;

    }

    /**
     * Clamped to at least 100 ms.
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration < 100 ? 100 : animationDuration;
    }

    /**
     * Clamped to at least 1.
     */
    public void setAnimationViewNumber(int animationViewNumber) {
        this.animationViewNumber = animationViewNumber < 1 ? 1 : animationViewNumber;
    }

    /**
     * Resets the animation counters so the next cycle starts at batch 0.
     */
    public void setData(@NonNull List<TagItem> tagItems) {
        pendingView = null;
        animationIndex = 0;
        animatedCount = 0;
        playedCount = 0;
        readyToAnimate = true;
        // This empties the previous copy before replacing it. The new list is copied, so the
        // caller's list is left untouched.
        this.tagItems.clear();
        this.tagItems = new ArrayList<>(tagItems);
        addTagViews();

    }

    public void setOnAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class TagItem {
        String text;
        int textSize;
        String color;

        public TagItem(String text, String color, int textSize) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
        }
    }

    /**
     * Sort key for placement order: measured width times height of child number index. compareTo
     * subtracts the areas, so the smaller area sorts first.
     */
    private static class ViewArea implements Comparable<ViewArea> {

        int index;
        int area;

        public ViewArea(int index, View view) {
            this.index = index;
            area = view.getMeasuredWidth() * view.getMeasuredHeight();
        }

        @Override
        public int compareTo(ViewArea viewArea) {
            return area - viewArea.area;
        }

        public void updateArea(View view) {
            area = view.getMeasuredWidth() * view.getMeasuredHeight();
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position, String s);
    }

    /**
     * Picks a random top-left corner so the margin box fits. With containerWidth 300 and a box 100
     * wide, nextInt(201) gives a left edge from 0 to 200; if the box is larger than the container,
     * the bound falls back to 1 and the edge is 0. The try fails if the box meets the margin box
     * of any view already in childViews, though Rect.intersect treats shared edges as no overlap.
     * On success the view is laid out inside its margins.
     */
    private boolean placeView(View view) {
        int l = ((MarginLayoutParams) view.getLayoutParams()).leftMargin;
        int t = ((MarginLayoutParams) view.getLayoutParams()).topMargin;
        int r = ((MarginLayoutParams) view.getLayoutParams()).rightMargin;
        int b = ((MarginLayoutParams) view.getLayoutParams()).bottomMargin;

        childWidth = view.getMeasuredWidth() + l + r;
        childHeight = view.getMeasuredHeight() + t + b;
        int cl = random.nextInt(((containerWidth - childWidth) + 1) <= 0 ? 1 : (containerWidth - childWidth) + 1);
        int ct = random.nextInt(((containerHeight - childHeight) + 1) <= 0 ? 1 : (containerHeight - childHeight) + 1);

        tagLeft = cl;
        tagTop = ct;
        tagRight = cl + childWidth;
        tagBottom = ct + childHeight;
        tagRect.set(tagLeft, tagTop, tagRight, tagBottom);
        for (View childView : childViews) {
            int l2 = ((MarginLayoutParams) childView.getLayoutParams()).leftMargin;
            int t2 = ((MarginLayoutParams) childView.getLayoutParams()).topMargin;
            int r2 = ((MarginLayoutParams) childView.getLayoutParams()).rightMargin;
            int b2 = ((MarginLayoutParams) childView.getLayoutParams()).bottomMargin;
            childRect.set(childView.getLeft() - l2, childView.getTop() - t2, r2 + childView.getRight(), b2 + childView.getBottom());
            if (tagRect.intersect(childRect)) {
                return false;
            }
        }

        view.layout(tagLeft + l, tagTop + t, tagRight - r, tagBottom - b);

        return true;
    }

    /**
     * Starts one batch. It clears readyToAnimate, advances animationIndex, and plays on each view
     * a scale from 0 to 1 over half the duration together with an alpha curve of 0.1, 1, 0.5, 0.1
     * over the full duration.
     */
    private void startAnimation() {
        final List<View> animationViews = getAnimationViews();
        if (readyToAnimate && animationViews != null) {
            animationViewsSize = animationViews.size();
            LogUtils.log("Randomtags=animationViews.size()=" + animationViewsSize + "--viewNumber==" + animationViewNumber + "--mTotalDuration=" + animationDuration);
            readyToAnimate = false;
            animationIndex++;
            playedCount = 0;
            for (final View animationView : animationViews) {
                // This counts across all batches and is reset by setData and after the last batch.
                animatedCount++;
                final AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 0.0F, 1.0F);
                scaleX.setDuration(animationDuration / 2);

                ObjectAnimator scaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 0.0F, 1.0F);
                scaleY.setDuration(animationDuration / 2);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(animationView, "alpha", 0.1f, 1.0F, 0.5f, 0.1f);
                alpha.setDuration(animationDuration);
                animatorSet.play(alpha).with(scaleX).with(scaleY);

                animatorSet.start();
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // When the last view of a batch ends and views remain, the next batch
                        // starts. With 7 views and a batch of 3, animatedCount reaches 3, then 6,
                        // then 7; at 7 it equals childViews.size(), so the end branch runs
                        // instead.
                        playedCount++;
                        LogUtils.log("Randomtags=mAnimationCount=" + animatedCount + "" + "  animationIndex==" + animationIndex + "  hadPlayed=" + playedCount + "  animationViewsSize=" + animationViewsSize);
                        if (!CollectionUtils.isEmpty(childViews) && animatedCount < childViews.size()) {
                            if (playedCount == animationViewsSize) {
                                readyToAnimate = true;
                                startAnimation();
                            }
                        } else if (playedCount == animationViewsSize && animatedCount == childViews.size()) {
                            LogUtils.log("Randomtags=animator=end=");
                            readyToAnimate = true;
                            // Resets so a later scheduleAnimation replays from the first batch.
                            // The listener receives animatedCount before it is zeroed.
                            animationIndex = 0;
                            animationView.clearAnimation();
                            animatorSet.removeAllListeners();
                            animatorSet.cancel();
                            animatorSet.end();
                            clearAnimation();
                            if (animationEndListener != null) {
                                animationEndListener.onAnimationEnd2(RandomTagsContainer.this, animatedCount);
                            }
                            animatedCount = 0;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    /**
     * Called once per finished cycle with the number of views that played.
     */
    public interface AnimationEndListener {
        void onAnimationEnd2(RandomTagsContainer container, int animationViewSize);
    }

    /**
     * Margin-aware params produced by the generateLayoutParams overrides.
     */
    public static class LayoutParams extends MarginLayoutParams {


        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
