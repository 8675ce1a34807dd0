/*
 * Loads the Impact font from the app's assets and applies it to a TextView; every call creates a
 * new Typeface.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 *  功能描述：定制字体
 */
public class FontUtils {

    public static void applyImpactFont(Context context, TextView textView){
       Typeface typeface =  Typeface.createFromAsset(context.getAssets(), "fonts/Impact.ttf");
       textView.setTypeface(typeface);
    }

}
