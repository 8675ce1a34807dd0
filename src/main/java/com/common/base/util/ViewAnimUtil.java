/*
 * Both directions run one AnimatorSet that drives scale X, scale Y and alpha together over the
 * same values; show and hide differ only in start and end value. The optional listener is attached
 * to the whole set.
 */
package com.common.base.util;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shows and hides a view by scaling and fading it (200 ms); the listener hears the animation's
 * end.
 */
public class ViewAnimUtil {

    private static final long DURATION = 200L;

    public static void animateHide(View view, AnimatorListenerAdapter listener) {
        // After hiding, the view stays VISIBLE at scale and alpha 0, because nothing here sets it
        // GONE; a caller that wants that can do it in the listener.
        animate(view, 1f, 0f, listener);
    }

    public static void animateShow(View view, AnimatorListenerAdapter listener) {
        // Made visible first so the grow-in is drawn; starting from 0 also resets a view left
        // shrunk by an earlier hide.
        view.setVisibility(View.VISIBLE);
        animate(view, 0f, 1f, listener);
    }

    private static void animate(View view, float from, float to, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to),
                ObjectAnimator.ofFloat(view, View.ALPHA, from, to));
        set.setDuration(DURATION);
        // A null listener is allowed and just skipped.
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
