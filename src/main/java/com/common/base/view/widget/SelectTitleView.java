/*
 * Two-option title switch: tapping the left or right label selects type 0 or 1 and shows the
 * choice by text color. typeStyle holds the current choice. A click on the side that is already
 * selected is ignored. Otherwise the listener is told first and the colors are swapped afterwards.
 * setTypeStyle changes the colors without calling the listener.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.TextViewHelper;

public class SelectTitleView extends FrameLayout {

    private TextView leftTitle;

    private TextView rightTitle;

    private OnTitleSelectListener listener;

    /**
     * 0 means left is selected; any other value is treated as right by setTypeStyle.
     */
    private int typeStyle = 0;

    public SelectTitleView(@NonNull Context context) {
        this(context, null);
    }

    public SelectTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_select_title, this);
        leftTitle = view.findViewById(R.id.tv_left_title);
        rightTitle = view.findViewById(R.id.tv_right_title);
        leftTitle.setOnClickListener(this::onLeftClick);
        rightTitle.setOnClickListener(this::onRightClick);
        // Applies the initial colors, so the left title starts highlighted.
        setTypeStyle(typeStyle);
    }

    private void onLeftClick(View view) {
        if (typeStyle == 0) {
            return;
        }
        // The listener runs before typeStyle changes, so during the callback the view still
        // reports the old selection.
        if (listener != null) {
            listener.onTypeSelected(0);
        }
        setTypeStyle(0);
    }

    private void onRightClick(View view) {
        if (typeStyle == 1) {
            return;
        }
        if (listener != null) {
            listener.onTypeSelected(1);
        }
        setTypeStyle(1);
    }

    public void setTitleSelectListener(OnTitleSelectListener selectListener) {
        this.listener = selectListener;
    }

    public void setTitles(String left, String right) {
        TextViewHelper.setObjectTextSafe(leftTitle, left);
        TextViewHelper.setObjectTextSafe(rightTitle, right);
    }

    /**
     * Any type other than 0 highlights the right title. No listener is called, so this can sync
     * the view to external state silently.
     */
    public void setTypeStyle(int type) {
        this.typeStyle = type;
        if (type == 0) {
            leftTitle.setTextColor(getResources().getColor(R.color.main));
            rightTitle.setTextColor(getResources().getColor(R.color.common_font_deep_gray));
        } else {
            leftTitle.setTextColor(getResources().getColor(R.color.common_font_deep_gray));
            rightTitle.setTextColor(getResources().getColor(R.color.main));
        }
    }

    public interface OnTitleSelectListener {
        void onTypeSelected(int type);
    }
}
