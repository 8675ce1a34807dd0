package com.common.base.view.widget.business;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;

public class RemindItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView unreadCountView;
    private TextView descView;

    public RemindItemView(Context context) {
        this(context, null);
    }

    public RemindItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_remind, this);
        iconView = view.findViewById(R.id.iv_image);
        unreadCountView = view.findViewById(R.id.tv_unread_count);
        descView = view.findViewById(R.id.tv_desc);

        if (attrs !=null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WorkIconView);
            Drawable image = ta.getDrawable(R.styleable.WorkIconView_work_icon);
            String text = ta.getString(R.styleable.WorkIconView_work_text);
            setImageDrawable(image);
            setText(text);
            ta.recycle();
        }

        setGravity(Gravity.CENTER);
    }

    public boolean getPointVisibility() {
        return unreadCountView.getVisibility() == View.VISIBLE;
    }

    public CharSequence getText() {
        return descView.getText();
    }

    public void setImage(@DrawableRes int res) {
        iconView.setImageResource(res);
    }

    public void setImageDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setPointVisibility(boolean visibility) {
        if (visibility) {
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            unreadCountView.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        descView.setText(text);
    }

    public void setUnreadCount(int count) {
        boolean visible = count > 0;
        setPointVisibility(visible);
        if (visible) {
            String cap99 = StringFormatUtils.countCapped99(count);
            unreadCountView.setText(cap99);
        }
    }
}
