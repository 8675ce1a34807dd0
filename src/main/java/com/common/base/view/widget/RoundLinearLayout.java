/*
 * Clips a LinearLayout to a rounded rectangle through its view outline. The provider reads the
 * current radius whenever the outline is rebuilt, and setRound changes the radius, switches
 * clipping on or off and asks for a new outline.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout whose content is clipped to a rectangle with rounded corners.
 */
public class RoundLinearLayout extends LinearLayout {

    /**
     * Corner radius in pixels; 0 until setRound is called, so a new layout is not clipped.
     */
    private int round;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads round at call time, so the outline follows size changes and later setRound
                // calls without a new provider.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), round);
            }
        });
    }

    /** The corner radius in pixels; 0 gives square corners. */
    public void setRound(int round) {
        this.round = round;
        // Clipping is off at 0 or below, so a negative radius acts like 0; invalidateOutline makes
        // the provider run again.
        setClipToOutline(round > 0);
        invalidateOutline();
    }
}
