/*
 * Builds SpannableStrings for TextViews: bold ranges, colored ranges, clickable colored ranges and
 * highlighted substrings. Several helpers funnel into clickableColorSpan or highlightFromIndex,
 * which resolve a color resource through the Context and span a half-open [start, end) range.
 * Range arguments must satisfy 0 ≤ start ≤ end ≤ text length, since setSpan rejects anything else.
 * Whole-text helpers turn null text into "" with an empty range.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorRes;

import com.common.base.R;

/**
 * @ClassName SpanHelper
 * @Description 文字分段处理
 */
public class SpanHelper {
    /**
     * @param text 文字
     * @return 转换后的文字
     * @Description 加粗
     */
    public static SpannableString boldSpan(CharSequence text) {
        // TextUtils.isEmpty is true for null, so null or empty text gets the range 0..0 and only
        // non-empty text is bolded in full.
        return boldRange(text == null ? "" : text, 0, TextUtils.isEmpty(text) ? 0 : text.length());
    }

    /**
     * end is exclusive: boldRange("Hello", 0, 2) bolds "He".
     */
    public static SpannableString boldRange(CharSequence text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Gives the same result as greenColorSpan: a colorRangeSpan with the green resource and no
     * click listener.
     */
    public static SpannableString greenSpan(Context context, CharSequence text, int start, int end) {
        return colorRangeSpan(context, text, start, end, R.color.common_27ad9a);
    }

    /**
     * @param text  text
     * @param start 起始位置
     * @param end   结束位置
     * @return 转换后的文字
     * @Description 加粗并设定指定范围为绿色
     */
    public static SpannableStringBuilder boldGreenSpan(Context context, CharSequence text, int start, int end, int flag) {
        // Returns a mutable builder so callers can append more text; both spans use the caller's
        // flag, such as Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_27ad9a));
        style.setSpan(boldSpan, start, end, flag);
        style.setSpan(foregroundColorSpan, start, end, flag);
        return style;
    }

    public static SpannableString greenColorSpan(Context context, CharSequence text, int start, int end) {
        return colorRangeSpan(context, text, start, end, R.color.common_27ad9a);
    }

    /**
     * Only the first match is colored. A given orgSpan is changed in place, so repeated calls can
     * stack highlights, and it must hold the same text as wholeText. querySegment must not be null.
     */
    public static SpannableString highlightFirstMatch(Context context, SpannableString orgSpan, CharSequence wholeText, CharSequence querySegment, int color) {
        // Blank or null whole text returns a fresh empty string and ignores orgSpan.
        if (wholeText == null || StringFormatUtils.isBlank(wholeText.toString())) {
            return new SpannableString("");
        }
        String wholeTextString = wholeText.toString();
        String querySegmentString = querySegment.toString();
        SpannableString sp = orgSpan != null ? orgSpan : new SpannableString(wholeText.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
        // Example: wholeText "abcabc" with query "bc" gives matchPosition 1 and a span over 1..3;
        // with no match sp comes back unchanged, and an empty query spans 0..0.
        int matchPosition = wholeTextString.indexOf(querySegmentString);
        if (matchPosition >= 0) {
            sp.setSpan(span, matchPosition, querySegmentString.length() + matchPosition, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    public static SpannableString colorSpan(Context context, CharSequence text, @ColorRes int colorRes) {
        // No listener is passed, so only the color is applied, over the whole text.
        return clickableSpan(context, text, colorRes, null);
    }

    public static SpannableString colorRangeSpan(Context context, CharSequence text, int start, int end, @ColorRes int colorRes) {
        return clickableColorSpan(context, text, start, end, colorRes, null);
    }

    /**
     * 修改color的方法
     *
     * @param context
     * @param text
     * @param start
     * @param end
     * @param colorRes
     * @param listener
     * @return
     */
    public static SpannableString clickableColorSpan(Context context, CharSequence text, int start, int end, @ColorRes int colorRes, SpanClickListener listener) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorRes));
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span is added only when a listener is given, over the same range as the color.
        if (listener != null) {
            // Taps reach the listener only when the TextView has a movement method such as
            // LinkMovementMethod.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onSpanClick();
                    }
                }

                // Leaving this empty drops ClickableSpan's default underline and link color, so
                // the foreground color set above shows.
                @Override
                public void updateDrawState(TextPaint ds) {
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 修改color的方法
     *
     * @param context
     * @param text
     * @param colorRes
     * @param listener
     * @return
     */
    public static SpannableString clickableSpan(Context context, CharSequence text, @ColorRes int colorRes, SpanClickListener listener) {
        // Null text becomes "" with range 0..0, as in boldSpan.
        return clickableColorSpan(context, text == null ? "" : text, 0, TextUtils.isEmpty(text) ? 0 : text.length(), colorRes, listener);
    }


    public static SpannableString highlightSpan(Context context, CharSequence wholeText, CharSequence querySegment, @ColorRes int color) {
        // Searching from index 0 means the first occurrence is colored.
        return highlightFromIndex(context, wholeText, querySegment, 0, color);
    }

    public static SpannableString highlightFromIndex(Context context, CharSequence wholeText, CharSequence querySegment,
                                                     int from, @ColorRes int color) {
        // Null or blank whole text returns an empty string; querySegment must not be null.
        if (wholeText == null || StringFormatUtils.isBlank(wholeText.toString())) {
            return new SpannableString("");
        }
        String wholeTextString = wholeText.toString();
        String querySegmentString = querySegment.toString();
        // A new SpannableString is built on every call, so earlier highlights are not kept, unlike
        // with orgSpan in highlightFirstMatch.
        SpannableString sp = new SpannableString(wholeText.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
        // Example: "abcabc", "bc", from 2 finds 4 and colors 4..6; a from past the end finds
        // nothing and leaves the text plain.
        int matchPosition = wholeTextString.indexOf(querySegmentString, from);
        if (matchPosition >= 0) {
            sp.setSpan(span, matchPosition, querySegmentString.length() + matchPosition, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    /**
     * @Description 必填项*设置红色
     */
    public static SpannableString requiredFieldSpan(Context context, CharSequence text) {
        // highlightSpan colors the first '*', so text should contain none of its own for the
        // appended asterisk to be the one colored.
        return highlightSpan(context, text + " *", "*", R.color.common_dd4c28);
    }


    public static SpannableString orangeSpan(Context context, CharSequence text, int start, int end) {
        return colorRangeSpan(context, text, start, end, R.color.common_text_orange);
    }

    /**
     * Invoked from the ClickableSpan that clickableColorSpan adds when a listener is given.
     */
    public interface SpanClickListener {
        void onSpanClick();
    }
}
