/*
 * Placeholder view that inflates common_comment_empty into itself; every constructor ends in
 * initView.
 */
package com.common.base.view.widget.business.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;

public class CommentEmptyView extends FrameLayout {




    public CommentEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public CommentEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_comment_empty, this);
    }
}
