/*
 * Wraps a FloatingActionButton and a TextView, inflated from a layout into this frame, and sets
 * them up from XML attributes for the label text, the text size and an image resource. hide and
 * show run ViewAnimUtil animations on the button and tie the whole frame's visibility to them.
 * show makes the frame visible before it animates, and hide makes it GONE only when the animation
 * ends. An optional CompleteListener hears when each animation finishes. Click listeners go to the
 * inner button rather than to the frame.
 */
package com.common.base.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.ViewAnimUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingButton extends FrameLayout {

    /**
     * Both views come from the layout inflated in init, so they are null until init has run; the
     * null checks on button in hide, show and setOnClickListener guard that case.
     */
    private FloatingActionButton button;
    private TextView textView;

    private String text;

    private float textSize;

    public FloatingButton(Context context) {
        this(context, null);
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_floating_button, this);
        button = findViewById(R.id.fab);
        textView = findViewById(R.id.tv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_floating_button);
        // getDimension already returns pixels (13dp converted by DensityUtil when the attribute is
        // absent), so the size is applied with COMPLEX_UNIT_PX to avoid scaling it a second time.
        textSize = typedArray.getDimension(R.styleable.common_floating_button_common_textSize, DensityUtil.dp2px(context, 13f));
        text = typedArray.getString(R.styleable.common_floating_button_common_text);
        // -1 marks a missing background attribute, and the button then keeps whatever image the
        // layout gave it.
        int resId = typedArray.getResourceId(R.styleable.common_floating_button_common_background, -1);
        typedArray.recycle();

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        if (resId != -1) {
            button.setImageResource(resId);
        }
    }


    public void hide() {
        if (button != null) {
            ViewAnimUtil.animateHide(button, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The whole frame, label included, goes GONE only after the animation ends;
                    // hiding it earlier would cut the animation off.
                    setVisibility(GONE);
                    if (completeListener != null) {
                        completeListener.onHidden();
                    }
                }
            });
        }
    }

    public void show() {
        if (button != null) {
            // The frame must be visible first, or the show animation would run inside a GONE frame
            // and never be seen.
            setVisibility(VISIBLE);
            ViewAnimUtil.animateShow(button, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (completeListener != null) {
                        completeListener.onShown();
                    }
                }
            });
        }
    }

    public FloatingActionButton getButton() {
        return button;
    }

    /**
     * Holds at most one listener: a later setter call replaces it, and null turns the callbacks
     * off.
     */
    private CompleteListener completeListener;

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is attached to the inner button rather than to this frame.
        if (button != null) {
            button.setOnClickListener(l);
        }
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setTextSize(float size) {
        this.textSize = size;
        // Unlike init, no unit is given here, so the TextView reads size as scaled pixels.
        textView.setTextSize(size);
    }


    public interface CompleteListener {
        void onShown();

        void onHidden();
    }
}
