/*
 * Animation helpers; the caller sets the duration and starts the returned animator.
 */
package com.galbetra.android.lib.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    /**
     * An animator of the view's alpha from fromAlpha to toAlpha; not started.
     */
    public static ObjectAnimator alphaAnimator(View view, float fromAlpha, float toAlpha) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha);
    }
}
