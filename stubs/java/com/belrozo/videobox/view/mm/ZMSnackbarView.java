/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.view.mm.ZMSnackbarView (see
 * us.zoom.sdk.ZoomSDK): the root of the snackbar layout, which fades its content in as the bar
 * comes up and out as it goes.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.ContentViewCallback;

public class ZMSnackbarView extends LinearLayout implements ContentViewCallback {

    public ZMSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        fade(0f, 1f, delay, duration);
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        fade(1f, 0f, delay, duration);
    }

    private void fade(float from, float to, int delay, int duration) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(from);
            child.animate().alpha(to).setDuration(duration).setStartDelay(delay).start();
        }
    }
}
