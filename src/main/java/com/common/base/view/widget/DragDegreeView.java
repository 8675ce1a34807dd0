/*
 * Horizontal drag control that turns a touch position on a track into a value from 0 to 10. The
 * track's edges are read from the background image after its first layout. Each down or move
 * inside those edges moves the knob and label to the finger, recomputes the value, and stretches
 * the blue cover from the left edge to the finger.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.R;

public class DragDegreeView extends FrameLayout {
    private TextView valueText;
    private ImageView blueCover;
    private ImageView dragBackground;
    private ImageView dragRound;

    private int value;
    private int touchX;
    /**
     * Left and right edges of the background in this view's coordinates. Both stay 0 until the
     * posted runnable runs after layout.
     */
    private int leftBound, rightBound;

    public DragDegreeView(Context context) {
        this(context, null);
    }

    public DragDegreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_drag_degree, this);
        valueText = (TextView) findViewById(R.id.tv_value);
        blueCover = (ImageView) findViewById(R.id.iv_blue_cover);
        dragRound = (ImageView) findViewById(R.id.iv_drag_round);
        dragBackground = (ImageView) findViewById(R.id.iv_drag_background);

        // Posted so the edges are read after layout; read directly here, they would still be 0.
        dragBackground.post(new Runnable() {
            @Override
            public void run() {
                leftBound = dragBackground.getLeft();
                rightBound = dragBackground.getRight();
            }
        });
    }

    private void updateTranslation() {
        // Shifts the knob so its laid-out centre sits at the touch x. The label gets the same
        // offset so it moves with the knob.
        int translationX = (touchX - (dragRound.getLeft() + dragRound.getRight()) / 2);
        dragRound.setTranslationX(translationX);
        valueText.setTranslationX(translationX);
    }

    private void updateValue() {
        // Example: edges 100 and 600 give a 500 px track and 50 px steps, so the zero threshold is
        // 10 px. A touch at 105 gives 0, a touch at 180 gives 80 / 50 + 1 = 2, and a touch at 600
        // gives 11, capped to 10.
        int totalDeviation = rightBound - leftBound;
        int stepDeviation = totalDeviation / 10;
        int roundDeviation = touchX - leftBound;
        // 至少滑过一格的五分之一才由零变成1
        if (roundDeviation < stepDeviation / 5) {
            value = 0;
            valueText.setVisibility(GONE);
        } else {
            value = Math.min((roundDeviation / stepDeviation) + 1, 10);
            valueText.setVisibility(VISIBLE);
        }

        valueText.setText(value + "");

        ViewGroup.LayoutParams layoutParams = blueCover.getLayoutParams();
        // The cover's width equals the distance from the left edge to the finger, e.g. 80 px for a
        // touch at 180 with the left edge at 100.
        layoutParams.width = touchX - leftBound;
        blueCover.setLayoutParams(layoutParams);
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = (int) event.getX();
                // Keeps the parent from intercepting the moves that follow, for example a
                // scrolling container. The block is released on ACTION_UP.
                requestDisallowInterceptTouchEvent(true);
                if (touchX >= leftBound && touchX <= rightBound) {
                    updateTranslation();
                    updateValue();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchX = (int) event.getX();
                if (touchX >= leftBound && touchX <= rightBound) {
                    updateTranslation();
                    updateValue();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                requestDisallowInterceptTouchEvent(false);
                break;
            }
        }

        // Always consumes the event so this view keeps receiving the rest of the gesture, even for
        // touches outside the track.
        return true;
    }
}
