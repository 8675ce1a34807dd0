/*
 * Placeholder view for empty content. It inflates a fixed layout into itself and lets callers set
 * the message text and the height of the inner block.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.R;

public class EmptyView extends RelativeLayout {

    private TextView emptyText;
    private View emptyLayout;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_empty, this);

        emptyText = (TextView) findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.ll_empty);
    }

    public void setHeight(int height) {
        // Changes the inflated inner layout's height, not this view's, so the outer view still
        // sizes itself by its own layout params.
        ViewGroup.LayoutParams layoutParams = emptyLayout.getLayoutParams();
        layoutParams.height = height;
        emptyLayout.setLayoutParams(layoutParams);
    }

    public void setText(CharSequence text) {
        emptyText.setText(text);
    }
}
