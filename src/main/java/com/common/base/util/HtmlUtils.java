/*
 * Converts an HTML string to a Spanned for display, returning an empty SpannableString for null.
 */
package com.common.base.util;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

public class HtmlUtils {

    /**
     * Html转Spanned
     */
    public static Spanned fromHtml(String html) {
        if (html == null) {
            //为null直接返回
            return new SpannableString("");
        }
        // API 24 and later use the two-argument call with FROM_HTML_MODE_LEGACY; older releases
        // only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }

    }
}
