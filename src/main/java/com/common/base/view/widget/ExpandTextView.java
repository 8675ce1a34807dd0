/*
 * Text block that shows a set number of lines and offers a toggle to reveal the rest. Attributes
 * are read before inflating, because the inflate step applies the colours and sizes. setText waits
 * for the next pre-draw to count the rendered lines, and shows the toggle only when they exceed
 * the line limit. Clicking the toggle flips the expanded flag and then applies it to the text's
 * max lines, the label and the arrow.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.AppPreferences;

/**
 * 可缩放文本
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Number of lines shown when collapsed if the showLines attribute is absent.
     */
    public static final int DEFAULT_SHOW_LINES = 5;

    private TextView contentText;
    private LinearLayout expandLayout;
    private TextView expandText;
    private ImageView expandArrow;

    /**
     * Starts false, so text longer than showLines first appears collapsed.
     */
    private boolean expanded;
    private int showLines;
    private int contentColor;
    /**
     * Passed to setTextSize(float), so the number is in sp; the default 5 means 5 sp.
     */
    private int contentSize;
    private int plusColor;
    private int plusSize;

    /**
     * This constructor has no XML attributes, so showLines, colours and sizes take their
     * defaults.
     */
    public ExpandTextView(Context context) {
        super(context);
        readAttributes(null);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.common_expand_textview_layout, this);
        contentText = (TextView) findViewById(R.id.contentText);
        contentText.setTextColor(contentColor);
        contentText.setTextSize(contentSize);

        expandLayout = (LinearLayout) findViewById(R.id.ll_expand);
        expandText = (TextView) findViewById(R.id.tv_expand_text);
        expandText.setTextColor(plusColor);
        expandText.setTextSize(plusSize);
        expandArrow = (ImageView) findViewById(R.id.iv_expand_arrow);

        expandLayout.setOnClickListener(view -> {
            // setExpand only changes the flag, so updateExpandState must follow for the text and
            // toggle to change.
            setExpand(!expanded);
            updateExpandState();
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpand(boolean expanded) {
        // Only stores the flag. The text changes on the next toggle click, or on a setText that
        // finds more lines than showLines.
        this.expanded = expanded;
    }

    private void updateExpandState() {
        if (expanded) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            expandText.setText(AppPreferences.getInstance().getStringById(R.string.doctor_show_fold));
            expandArrow.setImageResource(R.drawable.common_arrow_top_gray);
        } else {
            contentText.setMaxLines(showLines);
            expandText.setText(AppPreferences.getInstance().getStringById(R.string.doctor_show_unfold));
            expandArrow.setImageResource(R.drawable.common_arrow_bottom_gray);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not taken by a child are handed to the toggle row's dispatchTouchEvent, and its
        // result becomes this view's result.
        return expandLayout.dispatchTouchEvent(event);
    }

    private void readAttributes(AttributeSet attrs) {
        // With null attrs, every getter below returns its default.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArray.getInt(
                    R.styleable.ExpandTextView_showLines, DEFAULT_SHOW_LINES);
            contentColor = typedArray.getColor(
                    R.styleable.ExpandTextView_textContentColor, Color.parseColor("#717182"));
            contentSize = typedArray.getInt(
                    R.styleable.ExpandTextView_textContentSize, 5);
            plusColor = typedArray.getColor(
                    R.styleable.ExpandTextView_textPlusColor, Color.parseColor("#717182"));
            plusSize = typedArray.getInt(
                    R.styleable.ExpandTextView_textPlusSize, 5);
        } finally {
            typedArray.recycle();
        }
    }

    public void setText(CharSequence text) {
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per setText, on the first draw after the
                // new text is laid out, when getLineCount reflects it.
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);

                int realLines = contentText.getLineCount();
                if (realLines > showLines) {
                    updateExpandState();
                    expandLayout.setVisibility(VISIBLE);
                } else {
                    expandLayout.setVisibility(GONE);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
        // Set after the listener is registered so the pre-draw caused by this change finds the
        // listener in place.
        contentText.setText(text);
    }
}
