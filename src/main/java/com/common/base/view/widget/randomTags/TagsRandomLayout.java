/*
 * Shows up to twelve keywords as white TextViews spread around the view's centre, with animated
 * swaps between sets. Callers add words with addKeyword and then call switchKeywords; once the
 * previous build's duration has passed, it plays an exit animation on the current views and builds
 * new ones. showKeywords gives each word its own random column slot and row slot and splits the
 * words into those above and below the centre. attachToLayout then adds each side nearest-first,
 * pulling far words toward the centre unless a word on that side that overlaps horizontally lies
 * between. A size change seen by onGlobalLayout also calls showKeywords, which acts only while the
 * ready flag is set.
 */
package com.common.base.view.widget.randomTags;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class TagsRandomLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Each mode picks a pair of enter and exit animation types in switchKeywords.
     */
    public final static int MODE_FIRST = 1, MODE_SECOND = 2;
    public final static int ANIM_FADE_IN_SHRINK = 1, ANIM_FADE_OUT_GROW = 2, ANIM_FADE_IN_GROW = 3, ANIM_FADE_OUT_SHRINK = 4;

    /**
     * In milliseconds; it is used both as the animation length and as the minimum gap between
     * switches.
     */
    public final static long DEFAULT_DURATION = 800;
    public final static int MAX_KEYWORDS = 12,
            DEFAULT_TEXT_SIZE = 20,
            DEFAULT_MARGIN = 10;

    // 标签位置数组中的下标：x、y、文字宽度、与中心的纵向距离
    public final static int INDEX_X = 0, INDEX_Y = 1, INDEX_TEXT_WIDTH = 2, INDEX_DIST_Y = 3;

    /**
     * The width and height are the last size seen by onGlobalLayout; showKeywords does nothing
     * while either is zero.
     */
    private int containerWidth, containerHeight, enterAnimType, exitAnimType;
    /**
     * switchKeywords sets ready and showKeywords clears it, so one switch builds at most one set
     * of views, whether the build comes straight from switchKeywords or later from onGlobalLayout.
     */
    private boolean ready;
    private long lastStartTime, duration;
    private Vector<String> keywords;
    private Random random;
    private View.OnClickListener itemClickListener;
    /**
     * These are static, so all instances share them, and every init replaces them for all
     * instances.
     */
    private static Interpolator interpolator;
    private static AlphaAnimation fadeInAnim, fadeOutAnim;
    private static ScaleAnimation scaleDownAnim, scaleUpAnim, growInAnim, shrinkOutAnim;

    private Context context;

    public TagsRandomLayout(Context context) {
        super(context);
        init();
    }

    public TagsRandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsRandomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 按与中心的距离排序后依次加入布局，并避开同侧重叠的标签
    private void attachToLayout(LinkedList<TextView> views, int centerX, int centerY, int stepY) {
        int size = views.size();
        // Sorted by position[3], the vertical distance from the centre, so nearer words are placed
        // first and later words are checked against them.
        sortByDistance(views, size);
        for (int i = 0; i < size; i++) {
            TextView view = views.get(i);
            int[] position = (int[]) view.getTag();
            int offsetY = position[1] - centerY;
            int distance = Math.abs(offsetY);
            // Scans earlier, nearer views from the closest back and stops at the first one that
            // counts.
            int j = i - 1;
            while (j >= 0) {
                int[] otherPosition = (int[]) views.get(j).getTag();
                int otherLeft = otherPosition[0];
                int otherRight = otherLeft + otherPosition[2];
                // Skips views on the other side of the centre or exactly on it, and views whose x
                // spans do not touch this one.
                if ((otherPosition[1] - centerY) * offsetY <= 0
                        || !isOverlapping(otherLeft, otherRight, position[0], position[0] + position[2])) {
                    j--;
                    continue;
                }
                // If the overlapping view is more than stepY away vertically, that gap becomes the
                // room to close; otherwise distance becomes 0 and this view stays where it is.
                int gap = Math.abs(position[1] - otherPosition[1]);
                if (gap > stepY) {
                    distance = gap;
                } else if (distance > 0) {
                    distance = 0;
                }
                break;
            }
            // A view with more than stepY of room moves toward the centre by half to nearly all of
            // the excess; with stepY 50 and distance 130, extra is 80 and the shift is 40..79 px.
            // offsetY is never zero here, since a view on the centre line ends with distance 0.
            if (distance > stepY) {
                int extra = distance - stepY;
                int shift = Math.max(random.nextInt(extra), extra >> 1) * offsetY / Math.abs(offsetY);
                position[1] -= shift;
                position[3] = Math.abs(position[1] - centerY);
                // Only entries 0..i are sorted again, so the moved view is reordered among views
                // already placed, and the next pass still starts at index i+1.
                sortByDistance(views, i + 1);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = position[0];
            params.topMargin = position[1];
            addView(view, params);
            view.startAnimation(createAnimationSet(position, centerX, centerY, enterAnimType));
        }
    }

    // 移除已隐藏的标签，其余标签播放退出动画
    private void animateOutChildren() {
        // Walks backwards because removeView shifts the later indices. Views hidden by an earlier
        // exit animation are removed now. Visible ones get the exit animation and become hidden
        // and unclickable when it ends, so they are removed on the next switch. Every child must
        // be a TextView for this cast.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            TextView child = (TextView) getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                removeView(child);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                AnimationSet set = createAnimationSet(
                        new int[]{layoutParams.leftMargin, layoutParams.topMargin, child.getWidth()},
                        containerWidth >> 1, containerHeight >> 1, exitAnimType);
                child.startAnimation(set);
                set.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        child.setOnClickListener(null);
                        child.setClickable(false);
                        child.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
        }
    }

    private void init() {
        // A start time of 0 lets the first switchKeywords pass its time check.
        lastStartTime = 0L;
        duration = DEFAULT_DURATION;
        random = new Random();
        keywords = new Vector<>(MAX_KEYWORDS);
        // Registers for layout passes so that onGlobalLayout can see the first real size and later
        // changes.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        interpolator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        fadeInAnim = new AlphaAnimation(0.0F, 1.0F);
        fadeOutAnim = new AlphaAnimation(1.0F, 0.0F);
        // ScaleAnimation without pivot arguments scales about the view's top-left corner.
        scaleDownAnim = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F);
        scaleUpAnim = new ScaleAnimation(1.0F, 2.0F, 1.0F, 2.0F);
        growInAnim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        shrinkOutAnim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F);
    }

    // 从候选坐标中随机取出一组x、y
    private int[] randomPosition(Random random, LinkedList<Integer> xList, LinkedList<Integer> yList, int stepX) {
        // Removing the drawn entries means each x slot and each y slot serves at most one keyword
        // per build; showKeywords makes one slot of each per keyword, so the lists are never empty
        // here. The caller fills entries 2 and 3.
        int[] position = new int[4];
        position[0] = xList.remove(random.nextInt(xList.size())).intValue();
        position[1] = yList.remove(random.nextInt(yList.size())).intValue();
        return position;
    }

    /**
     * Returns true only after building a new set of views; it needs a known size, at least one
     * keyword and the ready flag.
     */
    private boolean showKeywords() {
        if (this.containerWidth > 0 && containerHeight > 0) {
            Vector<String> keywords = this.keywords;
            if (keywords != null && keywords.size() > 0 && ready) {
                // ready is cleared first, so a later layout pass does not build this set again
                // until switchKeywords sets the flag.
                ready = false;
                lastStartTime = System.currentTimeMillis();
                int centerX = this.containerWidth >> 1;
                int centerY = containerHeight >> 1;
                int size = this.keywords.size();
                int stepX = this.containerWidth / size;
                int stepY = containerHeight / size;
                LinkedList<Integer> xList = new LinkedList<>();
                LinkedList<Integer> yList = new LinkedList<>();
                // With width 1000, height 800 and 8 keywords, x slots are 0, 125, ..., 875 and y
                // slots are 25, 125, ..., 725, each a quarter step down. halfStepX later goes to
                // nextInt, so stepX must be at least 2.
                for (int i = 0; i < size; i++) {
                    xList.add(Integer.valueOf(i * stepX));
                    yList.add(Integer.valueOf(i * stepY + (stepY >> 2)));
                }
                LinkedList<TextView> topViews = new LinkedList<>();
                LinkedList<TextView> bottomViews = new LinkedList<>();
                for (int i = 0; i < size; i++) {
                    String keyword = this.keywords.get(i);
                    int[] position = randomPosition(random, xList, yList, stepX);
                    TextView view = new TextView(getContext());
                    view.setGravity(Gravity.CENTER);
                    view.setOnClickListener(itemClickListener);
                    view.setText(keyword);
                    view.setTextColor(Color.WHITE);
                    view.setPadding(8, 6, 8, 6);
                    view.setSingleLine(true);
                    random.nextInt(256);
                    random.nextInt(256);
                    random.nextInt(256);
                    // Measured with the view's own Paint before layout, so the padding is not
                    // included.
                    int textWidth = (int) Math.ceil(view.getPaint().measureText(keyword));
                    position[2] = textWidth;
                    int right = position[0] + textWidth;
                    int containerWidth = this.containerWidth;
                    int halfStepX = stepX >> 1;
                    // 超出右边界时左移，贴左边时右移
                    if (right > containerWidth - halfStepX) {
                        // E.g. width 1000, stepX 125 and text width 80 at x 875: right is 955,
                        // which exceeds 938, so x becomes 795 plus 0..61.
                        position[0] = containerWidth - textWidth - stepX + random.nextInt(halfStepX);
                    } else if (position[0] == 0) {
                        // A word in the first slot moves in to between stepX/3 and stepX-1, e.g.
                        // 41..124 for stepX 125.
                        position[0] = Math.max(random.nextInt(stepX), stepX / 3);
                    }
                    position[3] = Math.abs(position[1] - centerY);
                    // The position array travels with the view as its tag, so attachToLayout and
                    // sortByDistance can read it back.
                    view.setTag(position);
                    // A word exactly on the centre line joins the top group.
                    if (position[1] > centerY) {
                        bottomViews.add(view);
                    } else {
                        topViews.add(view);
                    }
                }
                attachToLayout(topViews, centerX, centerY, stepY);
                attachToLayout(bottomViews, centerX, centerY, stepY);
                return true;
            }
        }
        return false;
    }

    // 按与中心的纵向距离升序排列前count个标签
    private void sortByDistance(LinkedList<TextView> views, int count) {
        // An exchange sort over indices 0..count-1 only; views with equal distances are not
        // swapped.
        for (int i = 0; i < count; i++) {
            for (int j = i + 1; j < count; j++) {
                if (((int[]) views.get(j).getTag())[3] < ((int[]) views.get(i).getTag())[3]) {
                    TextView view = views.get(i);
                    views.set(i, views.get(j));
                    views.set(j, view);
                }
            }
        }
    }

    /**
     * Returns false without adding once MAX_KEYWORDS words are held; duplicate words are accepted.
     */
    public boolean addKeyword(String keyword) {
        if (keywords.size() < MAX_KEYWORDS) {
            return keywords.add(keyword);
        }
        return false;
    }

    public AnimationSet createAnimationSet(int[] position, int centerX, int centerY, int type) {
        // Passing true makes every child animation use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(interpolator);
        // All types move relative to the centre. This one starts at double size, offset by twice
        // the gap between the word's middle and the centre, and settles in place; with centre
        // (500,400), left 100, width 60 and top 100, it starts at (-740, -600). FADE_OUT_GROW runs
        // the reverse, and the other two move the top-left corner to or from the centre while
        // scaling to or from zero. Any other type gives a set with no animations.
        if (type == ANIM_FADE_IN_SHRINK) {
            set.addAnimation(fadeInAnim);
            set.addAnimation(scaleDownAnim);
            set.addAnimation(new TranslateAnimation((position[0] + (position[2] >> 1) - centerX) << 1, 0.0F,
                    (position[1] - centerY) << 1, 0.0F));
        } else if (type == ANIM_FADE_OUT_GROW) {
            set.addAnimation(fadeOutAnim);
            set.addAnimation(scaleUpAnim);
            set.addAnimation(new TranslateAnimation(0.0F, (position[0] + (position[2] >> 1) - centerX) << 1,
                    0.0F, (position[1] - centerY) << 1));
        } else if (type == ANIM_FADE_OUT_SHRINK) {
            set.addAnimation(fadeOutAnim);
            set.addAnimation(shrinkOutAnim);
            set.addAnimation(new TranslateAnimation(0.0F, -position[0] + centerX, 0.0F, -position[1] + centerY));
        } else if (type == ANIM_FADE_IN_GROW) {
            set.addAnimation(fadeInAnim);
            set.addAnimation(growInAnim);
            set.addAnimation(new TranslateAnimation(-position[0] + centerX, 0.0F, -position[1] + centerY, 0.0F));
        }
        set.setDuration(duration);
        return set;
    }

    // 上一次动画结束后才切换标签
    public boolean switchKeywords(int mode) {
        // Calls within duration ms of the last build return false and change nothing. A mode other
        // than the two constants keeps the previous types; before any valid mode those are 0,
        // which createAnimationSet turns into no animation.
        if (System.currentTimeMillis() - lastStartTime > duration) {
            // ready stays set if showKeywords cannot run yet for lack of a size, so onGlobalLayout
            // builds the views once the size is known.
            ready = true;
            if (mode == MODE_FIRST) {
                enterAnimType = ANIM_FADE_IN_SHRINK;
                exitAnimType = ANIM_FADE_OUT_SHRINK;
            } else if (mode == MODE_SECOND) {
                enterAnimType = ANIM_FADE_IN_GROW;
                exitAnimType = ANIM_FADE_OUT_GROW;
            }
            // Old views start exiting before new ones are added. keywords are not cleared, so the
            // same words come back at new positions unless the caller changes them.
            animateOutChildren();
            return showKeywords();
        }
        return false;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns the live Vector, so the caller's changes affect the next build.
     */
    public Vector<String> getKeywords() {
        return keywords;
    }

    /**
     * Removes every view at once, with no exit animation; the keywords stay.
     */
    public void removeKeywordViews() {
        removeAllViews();
    }

    public void clearKeywords() {
        keywords.clear();
    }

    @Override
    public void onGlobalLayout() {
        int width = getWidth();
        int height = getHeight();
        if (containerWidth != width || containerHeight != height) {
            containerWidth = width;
            containerHeight = height;
            showKeywords();
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Compares closed intervals, so spans that only share an edge overlap, e.g. 0..50 and 50..90;
     * the four tests also catch either span lying wholly inside the other.
     */
    private boolean isOverlapping(int left, int right, int otherLeft, int otherRight) {
        return otherLeft >= left && otherLeft <= right
                || otherRight >= left && otherRight <= right
                || left >= otherLeft && left <= otherRight
                || right >= otherLeft && right <= otherRight;
    }
}
