/*
 * Null-tolerant setters for TextView text and visibility, plus doctor-tag styling. Values become
 * text through String.valueOf, and null or empty input turns into empty text, a placeholder or a
 * GONE view, depending on the method. The tag methods chain setDoctorTag to setTagGoldOrGreen or
 * setTagGoldOrWhite, then to setTagStyle and setObjectVisibility, and choose gold when the role
 * list holds the academician or national physician string. setTextWithLineSpacers widens the gap
 * after line breaks by drawing transparent ImageSpans.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.util.lookup.DoctorRoleUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description  封装TextView文本设置
 *
 */

public class TextViewHelper {

    public static boolean listContains(List<String> list, String target) {
        if (list == null) return false;
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null target matches a null element.
            if (TextUtils.equals(list.get(i), target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过小数点尾部去0的函数，完成double小数去0的方法,textView 输出
     */
    public static void setDoubleText(TextView textView, Double d) {
        String strText = "";
        if (null != d)
            strText = BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
        setTextSafe(textView, strText);
    }

    /**
     * textView must not be null; null or empty values clear the text.
     */
    public static void setTextSafe(TextView textView, Object text) {
        if (null == text) {
            textView.setText("");
            return;
        }
        String str = String.valueOf(text);
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
            return;
        }
        textView.setText(str);
    }


    /**
     * 设置文本间距
     *
     * @param textView       控件
     * @param text           文本内容
     * @param textLineHeight 行间距
     * @param textSize       文本字体 sp
     */
    public static void setTextWithLineSpacers(Context context, TextView textView, String text, int textLineHeight, int textSize) {
        // text must not be null; text without a line break is set as is.
        if (!text.contains("\n")) {
            textView.setText(text);
            return;
        }
        float lineHeight = textView.getLineHeight();
        // Each break gains a "\r" after it, giving that line a character to hang the spacer image
        // on.
        text = text.replace("\n", "\n\r");
        int start = 0;
        start = text.indexOf("\n\r", start);
        List<Integer> positionList = new ArrayList<>();
        positionList.add(start);
        while (start != -1) {
            // Skips the two-character "\n\r" pair before searching again; the first index is
            // always valid because text contains a break.
            start = start + 2;
            start = text.indexOf("\n\r", start);
            if (start != -1) {
                positionList.add(start);
            }
        }
        // 构造显示字符串
        SpannableString sb = new SpannableString(text);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.common_transparent);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: lineHeight 60 px, textSize 16, density 3 and textLineHeight 20 give (60 − 48) /
        // 1.2 + (20 − 16) × 3 = 10 + 12, a spacer 22 px tall and 1 px wide.
        double idealImageHeight = lineHeight - textSize * density;
        drawable.setBounds(0, 0, 1, (int) (idealImageHeight / 1.2 + (textLineHeight - textSize) * density));
        for (int index : positionList) {
            ImageSpan image = new ImageSpan(drawable);
            // The span covers the "\r" at index + 1, so the transparent image stands in for it and
            // its height pushes the next line down.
            sb.setSpan(image, index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sb);
    }

    public static void setSpannedTextSafe(TextView textView, Spanned text) {
        if (null == text) {
            textView.setText("");
            return;
        }
        String str = String.valueOf(text);
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
            return;
        }
        textView.setText(str);
    }


    public static void setObjectTextSafe(TextView textView, Object text) {
        if (null == text) {
            textView.setText("");
            return;
        }
        String str = String.valueOf(text);
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
            return;
        }
        textView.setText(str);
    }


    /**
     * Example with suffix "kg": 12 shows "12kg", null shows just "kg", and an empty string shows
     * "--kg".
     */
    public static void setTextWithSuffix(TextView textView, Object text, String suffix) {
        if (null == text) {
            textView.setText("" + suffix);
            return;
        }
        String str = String.valueOf(text);
        if (TextUtils.isEmpty(str)) {
            textView.setText("--" + suffix);
            return;
        }
        textView.setText(str + suffix);
    }

    /**
     * A null view is ignored, and hiding leaves the previous text in place.
     */
    public static void setCharSequenceOrHide(TextView textView, CharSequence charSequence) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(charSequence)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(charSequence);
        }
    }

    public static void setStringOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }


    /**
     * 支持显示所有类型，隐藏empty或者null的item
     *
     * @param textView
     * @param text
     */
    public static void setObjectOrGone(TextView textView, Object text) {
        // Null or empty values clear and hide the view. A non-empty value sets the text and makes
        // the view visible again.
        if (text == null) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            return;
        }
        String str = String.valueOf(text);
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
    }

    public static void setObjectVisibility(TextView textView, Object text) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            // Unlike setObjectOrGone, hiding here keeps the old text in the view.
            textView.setVisibility(View.GONE);
            return;
        }
        String str = String.valueOf(text);
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
    }


    /**
     * 拼接显示数据
     *
     * @param view
     * @param content1
     * @param content2
     */
    public static void setJoinedText(TextView view, String content1, String content2) {
        // Blank parts are skipped and the rest are joined with no separator: ("a", " ") shows "a",
        // and two blank parts show empty text.
        StringBuffer buffer = new StringBuffer();
        if (!StringFormatUtils.isBlank(content1)) {
            buffer.append(content1);
        }
        if (!StringFormatUtils.isBlank(content2)) {
            buffer.append(content2);
        }
        view.setText(buffer.toString());
    }


    public static void setTagStyle(Context context, TextView tagTextView, CharSequence authContent,
                                   @DrawableRes int backgroundResource, @ColorRes int textColor) {
        //保证职业认证标签状态
        TextViewHelper.setObjectVisibility(tagTextView, authContent);
        // Visibility and text are already set, so a null context still shows or hides the tag but
        // leaves its old background and color.
        if (context == null) {
            return;
        }
        tagTextView.setBackgroundResource(backgroundResource);
        tagTextView.setTextColor(context.getResources().getColor(textColor));
    }

    /**
     * 金色/绿色标签设置
     *
     * @param gold true 金色  false 绿色
     */
    public static void setTagGoldOrGreen(Context context, TextView tagTextView, CharSequence authContent, boolean gold) {
        // Both branches share setTagStyle and differ only in the background drawable and text
        // color.
        if (gold) {
            setTagStyle(context, tagTextView, authContent, R.drawable.common_shape_radius_25_frame_gold_e1c078, R.color.common_gold_e1c078);
        } else {
            setTagStyle(context, tagTextView, authContent, R.drawable.common_shape_radius_25_frame_27ad9a, R.color.common_27ad9a);
        }
    }

    /**
     * 基于接口数据 医生标签，展示标签。包含院士、全国名医时金色标签，其他绿色标签
     *
     * @param authRoleList
     */
    public static void setDoctorTag(Context context, TextView doctorAuthTextView, List<String> authRoleList) {
        // The tag text comes from DoctorRoleUtils.joinWithBar, and context must be non-null
        // because it resolves the academician string before setTagStyle checks it.
        String doctorAuthContent = DoctorRoleUtils.joinWithBar(authRoleList);
        // Gold when the list holds either localized title exactly, as compared by listContains;
        // any other list, including null, gives green.
        boolean isAcademicianOrOtherTitle = listContains(authRoleList, context.getString(R.string.academician)) || listContains(authRoleList, AppPreferences.getInstance().getStringById(R.string.national_physician));
        setTagGoldOrGreen(context, doctorAuthTextView, doctorAuthContent, isAcademicianOrOtherTitle);
    }

    /**
     * 基于接口数据 医生标签，展示标签。包含院士、全国名医时金色标签，其他白色标签
     *
     * @param authRoleList
     */
    public static void setDoctorTagWhite(Context context, TextView doctorAuthTextView, List<String> authRoleList) {
        // Same rule as setDoctorTag, with white rather than green as the non-gold style.
        String doctorAuthContent = DoctorRoleUtils.joinWithBar(authRoleList);
        boolean isAcademicianOrOtherTitle = listContains(authRoleList, context.getString(R.string.academician)) || listContains(authRoleList, AppPreferences.getInstance().getStringById(R.string.national_physician));
        setTagGoldOrWhite(context, doctorAuthTextView, doctorAuthContent, isAcademicianOrOtherTitle);
    }


    /**
     * 金色/白色标签设置
     *
     * @param gold true 金色  false 白色
     */
    public static void setTagGoldOrWhite(Context context, TextView tagTextView, CharSequence authContent, boolean gold) {
        // Gold reuses the resources of setTagGoldOrGreen; the other branch uses the white frame
        // and white text.
        if (gold) {
            setTagStyle(context, tagTextView, authContent, R.drawable.common_shape_radius_25_frame_gold_e1c078, R.color.common_gold_e1c078);
        } else {
            setTagStyle(context, tagTextView, authContent, R.drawable.common_shape_radius_25_frame_ffffff, R.color.common_white);
        }
    }


}
