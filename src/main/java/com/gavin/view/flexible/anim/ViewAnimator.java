/*
 * Static helpers for pull-to-stretch effects. resizeView and shiftAndRotate turn a pull amount
 * into damped size, offset and rotation changes. animateSize eases a view back to a target size
 * and clears its horizontal shift. startRotation spins a view until slideTranslationY cancels that
 * spin and slides the view vertically. The static rotateAnimator is the only shared state, and it
 * links those last two methods.
 */
package com.gavin.view.flexible.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewAnimator {

    /**
     * Holds the most recently started spin so slideTranslationY can cancel it; null until
     * startRotation first runs.
     */
    private static ObjectAnimator rotateAnimator;

    /**
     * Turns the view a full circle each second from its current angle, restarting every turn
     * without end.
     */
    public static void startRotation(View button) {
        final float from = button.getRotation();
        rotateAnimator = ObjectAnimator.ofFloat(button, "rotation", from, from + 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    public static void resizeView(View view, int initialHeight, int initialWidth, int multiplier, int heightOffset) {

        if (view == null) {
            return;
        }
        // Grow by a damped amount of the pull distance, capped by heightOffset
        int biggerHeight = Math.min(initialHeight + heightOffset, (int) Math.pow(multiplier, 0.8) + initialHeight);

        int calculatedWidth = initialWidth;
        // Keep the aspect ratio while growing
        int growingFactor = (int) ((biggerHeight / (float) initialHeight) * calculatedWidth);
        view.getLayoutParams().height = biggerHeight;
        view.getLayoutParams().width = growingFactor;
        int offset = (growingFactor - calculatedWidth) / 2;
        // Outside a RelativeLayout the view shifts left by half the added width so it widens
        // evenly on both sides; inside one the shift is reset to zero.
        if (view.getParent() == null || !(view.getParent() instanceof RelativeLayout)) {
            view.setTranslationX(-offset);
        } else {
            view.setTranslationX(0);
        }

        view.requestLayout();
    }

    public static void shiftAndRotate(View rotatedView, int multiplier, int offsetY, int maxY) {

        if (rotatedView == null) {
            return;
        }
        // The 0.9 exponent damps the input, so multiplier 100 gives 63; maxY caps the vertical
        // shift but not the rotation in degrees.
        int power = (int) Math.pow(multiplier, 0.9);
        rotatedView.setTranslationY(-offsetY + Math.min(maxY, power));
        rotatedView.setRotation(power);
        rotatedView.requestLayout();
    }

    /**
     * Over 100 ms, animates the layout height and width from their current values to the targets
     * and moves the horizontal shift back to zero.
     */
    public static void animateSize(final View view, int height, int width) {

        if (view == null) {
            return;
        }
        ValueAnimator heightAnimator = ValueAnimator.ofInt(view.getLayoutParams().height, height);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = val;
            }
        });

        ValueAnimator widthAnimator = ValueAnimator.ofInt(view.getLayoutParams().width, width);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().width = val;
            }
        });

        ValueAnimator translationAnimation = ValueAnimator.ofInt((int) view.getTranslationX(), 0);
        translationAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                view.setTranslationX(val);
                // Only this listener requests layout, so the height and width written by the other
                // two listeners take effect through this request.
                view.requestLayout();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.setDuration(100);
        animatorSet.play(heightAnimator).with(widthAnimator).with(translationAnimation);
        animatorSet.start();
    }

    /**
     * Stops any running spin first, then moves the view linearly over 500 ms from its current
     * vertical offset to -distance and reports to the given listener.
     */
    public static void slideTranslationY(View view, int distance, Animator.AnimatorListener animatorListener) {

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -distance);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(animatorListener);
        animator.start();
    }
}
