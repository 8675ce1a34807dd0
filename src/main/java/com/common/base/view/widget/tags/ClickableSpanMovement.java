/*
 * Finds the ClickableSpan under a touch by turning the touch point into a text offset through the
 * TextView's layout. DOWN and UP on a span are consumed, and only UP fires the click; everything
 * else returns false so the view handles it.
 */
package com.common.base.view.widget.tags;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Runs a ClickableSpan when it is tapped, without selecting or scrolling the text (as
 * LinkMovementMethod would). Touches elsewhere are left to the view.
 */
public class ClickableSpanMovement extends BaseMovementMethod {

    /**
     * Created on first use and reused by every caller; the class keeps no per-view state.
     */
    private static ClickableSpanMovement instance;

    public static ClickableSpanMovement getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves and cancels are not consumed.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Turns view coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Before the text is laid out there is nothing to hit.
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // Spans covering the offset nearest the touch; a touch past a line's end maps to that
        // line's last offset, so it can still hit a span there.
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        // DOWN is consumed so the gesture keeps coming to this method and the UP arrives; only UP
        // runs onClick, on the first span when several overlap.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }
}
