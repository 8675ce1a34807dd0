/*
 * Draws a small tag layout as an image at the end of the text, shortening the text with an
 * ellipsis when text plus tag would not fit in the maximum line count. setTagLayout must be called
 * first, because it stores the tag view and its measured width, which appendTagView subtracts from
 * the available space. appendTagView posts its work so the view's measured width is known. It then
 * rebuilds the text with an image span and a click span on the same character and reports taps on
 * the image through the tag click listener.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 末尾自带图片，超过一定长度进行省略的TextView
 */
public class TagText extends AppCompatTextView {
    private View tagView;
    private boolean top;
    private Context context;
    public TagClickListener tagClickListener;

    private int tagViewWidth;

    public interface TagClickListener {
        void onTagClick();
    }

    public void setTagClickListener(TagClickListener tagClickListener){
        this.tagClickListener = tagClickListener;
    }

    public TagText(Context context) {
        super(context);
        this.context = context;
    }

    public TagText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 创建图片对象
     */
    public Drawable createTagDrawable(View v) {
        // The view is measured without limits and laid out at its natural size before drawing. It
        // must be a LinearLayout whose children are all TextViews, or the casts throw. The
        // returned image is a mutable ARGB_8888 copy of the view's drawing cache, and the RGB_565
        // bitmap drawn first is recycled before returning.
        final int UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(UNSPECIFIED, UNSPECIFIED);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-v.getScrollX(), -v.getScrollY());
            LinearLayout layout = (LinearLayout) v;
            final int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView textView = (TextView) layout.getChildAt(i);
                textView.draw(canvas);
                textView.setDrawingCacheEnabled(true);
                textView.getResources();
            }
        v.draw(canvas);
        v.setDrawingCacheEnabled(true);
        v.getResources();
        Bitmap viewBmp = v.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        bitmap.recycle();
        return new BitmapDrawable(v.getResources(), viewBmp);
    }

    /**
     * 添加短标签
     * 标签自带一个宽度，可以区分内部拼接时的宽度
     */
    public void appendTagView() {
        this.post(new Runnable() {
            @Override
            public void run() {
                boolean needEllipsis = false;
                float[] width = new float[1];
                String rawTxt = getText().toString();
                TextPaint paint = getPaint();
                paint.setTextSize(getTextSize());
                // For example, a content width of 300 px, two max lines, a 60 px tag and a 14 px
                // wide character give maxWidth = 600 - 60 - 14 = 526 px of room for text.
                int contentWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                float maxWidth = contentWidth * getMaxLines() - tagViewWidth - paint.measureText("大");
                float measureText = paint.measureText(rawTxt);
                int number = paint.breakText(rawTxt, 0, rawTxt.length(), true, contentWidth, width);
                StringBuilder processTxt = new StringBuilder(rawTxt);
                // When the text is wider than one line, a line break is inserted after the
                // characters that fit the first line; number is that count.
                if (measureText > contentWidth) {
                    processTxt.insert(number, "\n");
                }
                float allwidth = paint.measureText(rawTxt);
                //maxWidth内可容纳的字符数
                int txtLineCount = paint.breakText(processTxt, 0, processTxt.length(), true,
                        maxWidth, width);
                StringBuilder builder;
                // When the text is too long, it keeps one character fewer than fits in maxWidth
                // and adds an ellipsis plus two spaces, with the last space carrying the image.
                // Otherwise three spaces are added and the middle one carries the image, leaving
                // one trailing space. A non-positive maxWidth never triggers the ellipsis.
                if (allwidth >= maxWidth && maxWidth > 0) {
                    needEllipsis = true;
                    if (txtLineCount <= processTxt.length()) {
                        builder = new StringBuilder(processTxt.substring(0, txtLineCount - 1) + "...  ");
                    } else {
                        builder = new StringBuilder("");
                    }
                } else {
                    builder = new StringBuilder(processTxt.append("   ").toString());
                }
                Spannable spannable = new SpannableString(builder.toString());
                final View tagView = getTagView();
                BitmapDrawable bitmapDrawable = (BitmapDrawable) createTagDrawable(tagView);
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                CenteredImageSpan span = new CenteredImageSpan(bitmapDrawable);
                int length = builder.length();
                // Only the empty-builder branch can give length 0, and then the original text
                // stays with no span.
                if (length > 0) {
                    int start;
                    if (needEllipsis) {
                        start = length - 1;
                    } else {
                        start = length - 2;
                    }
                    int end = needEllipsis ? length : length - 1;
                    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    // The click span covers the same character as the image, so only taps on the
                    // image reach tagClickListener.
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (tagClickListener != null) {
                                tagClickListener.onTagClick();
                            }
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    setText(spannable);
                    setMovementMethod(ClickableSpanMovement.getInstance());
                    setFocusable(false);
                    setClickable(false);
                    setLongClickable(false);
                }
            }
        });
    }

    public View getTagView() {
        return tagView;
    }

    /**
     * 外部需要指定标签View
     */
    public void setTagLayout(View v) {
        // The width is cached so appendTagView can reserve room for the tag. Measuring with
        // unspecified specs gives the tag's natural size.
        this.tagView = v;
        //这里需要先拿到 v测量的 width和Height
        final int UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(UNSPECIFIED, UNSPECIFIED);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        tagViewWidth = v.getMeasuredWidth();
    }

    public void setTop(boolean top) {
        this.top = top;
    }

}
