/*
 * Scatters text tags over the view in loose rows. The single-list setData measures each tag's text
 * with a Paint, sends roughly the first half of the list to upper rows and the rest to lower rows
 * at random, then adds one faded TextView per tag at a random offset inside its column band,
 * pushing it right past the tag before it in the same row. The row count comes from onMeasure,
 * which divides the measured height by the height of one character, so the view must be measured
 * before that setData places tags. The varargs setData instead fills the view with
 * RandomTagsContainer children.
 */
package com.common.base.view.widget.randomTags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galbetra.android.lib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 随机标签
 */
public class RandomTagsLayout2 extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    //标签默认内边距DP
    private static final int DEFAULT_PADDING = 4;
    //标签默认间距DP
    private static final int DEFAULT_SPACING = 4;
    //标签文字数据
    private List<TagItem> tagList;
    //标签内边距
    private int tagPadding = DEFAULT_PADDING;
    //标签之间左右间距
    private int tagPaddingX = DEFAULT_SPACING;
    //标签之间上下间距
    private int tagPaddingY = DEFAULT_SPACING;
    //存放随机数
    private Random random = new Random();
    //容器宽高
    private int layoutWidth, layoutHeight;
    private Context context;
    //行数
    private int lineCount;
    //文字大小
    private int textSize;
    //按行存放的标签数据
    Map<String, List<TagItem>> tagsByRow;
    private OnRandomTagsListener listener;

    public RandomTagsLayout2(Context context) {
        this(context, null);
    }

    public RandomTagsLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomTagsLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagList = new ArrayList<>();
        // textSize is a raw pixel size for the measuring Paint in getLines and the start size in
        // measureTags; measureTags replaces it with each tag's own sp size.
        textSize = 6;
        this.context = context;
        //添加一个空白TextView
        TextView tempItemText = new TextView(context);
        // This placeholder stays a child only until the first setData, since both overloads begin
        // with removeAllViews.
        addView(tempItemText);
        // Both collections are created once here and are cleared, not replaced, by the single-list
        // setData.
        placedViews = new ArrayList<>();
        tagsByRow = new HashMap<>();
    }

    private List<TextView> placedViews;

    //生成并布局行布局
    private void layoutRows() {
        // Adds one TextView per tag in tagsByRow and writes the chosen left and top back into its
        // TagItem, so the next tag in the row can test for overlap. It needs lineCount above zero
        // from onMeasure, and each row needs no more tags than the width in pixels, because stepX
        // goes to Random.nextInt, which throws on a bound of zero.
        if (tagsByRow != null) {
            // Each row gets a band stepY pixels tall; with height 600 and 10 lines, stepY is 60
            // and row 3 starts its tags at 3*60+30 = 210.
            var stepY = layoutHeight / lineCount;
            for (var key : tagsByRow.keySet()) {
                // Keys are row numbers that distributeTags stored as strings; HashMap order does
                // not matter, because the position comes from the row value and not from loop
                // order.
                var row = Integer.parseInt(key);
                var tags = tagsByRow.get(key);
                if (CollectionUtils.isEmpty(tags)) {
                    continue;
                }
                var itemCount = tags.size(); //每行个数
                // The width is split into one column band per tag in the row; width 800 with 4
                // tags gives 200 px bands.
                int stepX = layoutWidth / itemCount;
                for (int i = 0; i < itemCount; i++) {
                    var tagData = tags.get(i);
                    TextView tagView = createTagView(tagData);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // 设置标签位置
                    params.gravity = Gravity.TOP | Gravity.LEFT;
                    // Only the previous tag in the same row is checked, and its left was set
                    // earlier in this same loop.
                    TagItem lastTag = null;
                    if (i > 0) {
                        lastTag = tags.get(i - 1);
                    }
                    if (lastTag != null) {
                        int before = i;
                        // Random left in [stepX*i, stepX*(i+1)). For example, stepX 200 and i 2
                        // gives 400..599.
                        int left = random.nextInt(stepX) + stepX * before;
                        // Without an overlap the top stays at the band's middle; only a tag that
                        // gets pushed right is lowered.
                        int top = row * stepY + stepY / 2;
                        int verticalOffset = tagData.textHeight / 2;  // 调整垂直偏移
                        // When the random left starts before the previous tag's right edge, the
                        // tag moves past that edge by 0..stepX-1 more and drops half its text
                        // height. E.g. previous left 350 and width 120 give an edge at 470, so a
                        // left of 430 becomes 470 to 669.
                        if (left < lastTag.left + lastTag.textWidth) {
                            left = lastTag.left + lastTag.textWidth + random.nextInt(stepX);
                            top += tagData.textHeight / 2;
                        }
                        tagData.left = left;
                        tagData.top = top;

                        params.leftMargin = left;
                        params.topMargin = top;
                    } else {
                        int before = i;
                        // For the first tag i is 0, so this is nextInt(stepX) and lands in [0,
                        // stepX); the first tag of every row is lowered by half its text height.
                        int left = random.nextInt(stepX * (before + 1)) + stepX * before;
                        int top = row * stepY + stepY / 2;
                        top += tagData.textHeight / 2;
                        tagData.left = left;
                        tagData.top = top;
                        params.leftMargin = left;
                        params.topMargin = top;
                    }
                    placedViews.add(tagView);
                    addView(tagView, params);
                }
            }
        }
    }

    /**
     * 创建标签View
     */
    private TextView createTagView(TagItem tagData) {
        // Padding is tagPadding dp on all four sides. The sp text size is converted to px and set
        // in px, so it matches the size measureTags measured.
        int verticalPadding = dpToPx(tagPadding);
        int horizontalPadding = dpToPx(tagPaddingX);
        int verticalSpacing = dpToPx(tagPaddingY);
        int textSizePx = spToPx(tagData.textSize);
        TextView tagView = new TextView(context);
        tagView.setText(tagData.text);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tagView.setAlpha(0.2f);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        int textColor = Color.parseColor(tagData.color); // 使用TagItem中的颜色
        tagView.setTextColor(textColor);
        tagView.setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
        return tagView;
    }

    /**
     * 测量标签数据
     */
    private void measureTags() {
        // Every tag is measured at its own text size. textWidth and textHeight feed the
        // overlap test in layoutRows.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);
        if (!CollectionUtils.isEmpty(tagList)) {
            for (int i = 0; i < tagList.size(); i++) {
                var tagData = this.tagList.get(i);
                if (tagData == null) continue;
                paint.setTextSize(spToPx(tagData.textSize));
                tagData.textWidth = (int) paint.measureText(tagData.text);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // The height runs from the font's top to its descent, then is rounded up and given
                // two extra pixels; e.g. top -22.3 and descent 5.1 give ceil(27.4)+2 = 30.
                float fontHeight = fontMetrics.descent - fontMetrics.top;
                tagData.textHeight = (int) Math.ceil(fontHeight) + 2;  // 增加额外的单位
            }
        }
    }

    /**
     * Truncates toward zero after scaling by the display density; 4 dp at density 2.75 gives 11
     * px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    //分发标签数据到每行
    private void distributeTags() {
        // The first ceil(n/2) tags go to rows 1..lineCount/2 and the rest to rows
        // lineCount/2..lineCount-1, so the middle row can take tags from both halves and row 0
        // gets none. lineCount must be at least 2, or nextInt gets a zero bound.
        if (CollectionUtils.isEmpty(tagList)) {
            return;
        }
        var tagCount = tagList.size();
        // listTop is n/2 rounded up; 7 tags give 4 for the upper half and 3 for the lower.
        var listTop = tagCount % 2 == 0 ? tagCount / 2 : tagCount / 2 + 1;
        var offsetHigh = lineCount / 2; // 行数中心点
        for (int i = 0; i < listTop; i++) {
            // With lineCount 10, offsetHigh is 5, nextInt gives 0..4, and adding one gives rows
            // 1..5.
            int lineIndex = random.nextInt(offsetHigh);
            lineIndex = lineIndex + 1;
            List<TagItem> tags = tagsByRow.get(lineIndex + "");
            // A row's list is made on first use; isEmpty also covers a key that is not there yet.
            if (CollectionUtils.isEmpty(tags)) {
                tags = new ArrayList<>();
                tagsByRow.put(lineIndex + "", tags);
            }
            var itemTag = tagList.get(i);
            tags.add(itemTag);
        }
        //填充每行的标签
        for (int i = listTop; i < tagCount; i++) {
            // With lineCount 10 this gives rows 5..9.
            int lineIndex = random.nextInt(lineCount - offsetHigh) + offsetHigh;
            List<TagItem> tags = tagsByRow.get(lineIndex + "");
            if (CollectionUtils.isEmpty(tags)) {
                tags = new ArrayList<>();
                tagsByRow.put(lineIndex + "", tags);
            }
            var itemTag = tagList.get(i);
            tags.add(itemTag);
        }
    }

    /**
     * Estimates how many lines fit by dividing the layout height by the bounds height of one
     * Chinese character at textSize, given to setTextSize in pixels. E.g. 600 px over a 5 px glyph
     * gives 120 lines.
     */
    private int getLines() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);
        float width = paint.measureText("新");
        Rect rect = new Rect();
        paint.getTextBounds("新", 0, 1, rect);
        int lineItemHeight = rect.height();
        return layoutHeight / lineItemHeight;
    }

    //动画
    public void animateLastContainer() {
        // Only a RandomTagsContainer in the last child slot, as left by the varargs setData, gets
        // its animation scheduled.
        if (getChildCount() > 0) {
            // The last child is a plain TextView after the single-list setData, so it is skipped.
            View lastChild = getChildAt(getChildCount() - 1);
            if (lastChild instanceof RandomTagsContainer) {
                ((RandomTagsContainer) lastChild).scheduleAnimation();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        int width = getWidth();
        int height = getHeight();
        if (layoutWidth != width || layoutWidth != height) {
            layoutWidth = getWidth();
            layoutWidth = getHeight();
        }
    }

    //测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width, height and lineCount are refreshed on every measure pass, so a later single-list
        // setData uses the latest size; tags that are already placed do not move.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutWidth = getMeasuredWidth();
        layoutHeight = getMeasuredHeight();
        lineCount = getLines();
    }

    //设置多个数据，多个转片
    public void setData(@NonNull List<RandomTagsContainer.TagItem>... tagData) {
        // Each list becomes its own RandomTagsContainer stacked in the FrameLayout, with later
        // ones on top; tagsByRow and placedViews are left as they were.
        removeAllViews();
        for (var tags : tagData) {
            RandomTagsContainer newContainer = new RandomTagsContainer(context);
            newContainer.setData(tags);
            addView(newContainer);
        }
    }

    //设置一个数据一个转片
    public void setData(@NonNull List<TagItem> tagList) {
        // The order matters. tagsByRow must be emptied because distributeTags appends to existing
        // row lists, and measureTags must fill textWidth and textHeight before layoutRows reads
        // them. The caller's TagItem objects are written to directly.
        removeAllViews(); // 移除所有之前的视图
        placedViews.clear();
        tagsByRow.clear();
        this.tagList = tagList;
        measureTags();
        distributeTags();
        layoutRows();
    }

    //设置监听
    public void setOnRandomTagsListenerListener(OnRandomTagsListener listener) {
        this.listener = listener;
    }

    //随机标签监听
    public interface OnRandomTagsListener {
        void onTagClick(View view, int position, String text);

        void onContainerClick(RandomTagsContainer container, int position);
    }

    /**
     * 标签数据
     */
    public static class TagItem {
        /**
         * left and top are written by layoutRows and read back for the next tag's overlap test;
         * textWidth and textHeight come from measureTags.
         */
        int left; //这里重新定义标签坐标位置
        int top;
        //文字长度
        int textWidth;
        //文字高度
        int textHeight;
        //文字
        String text;
        //颜色
        String color;
        //文字大小
        int textSize;

        /**
         * textSize is in sp, and color must be a string that Color.parseColor accepts.
         */
        public TagItem(String text, String color, int textSize) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
        }
    }
}
