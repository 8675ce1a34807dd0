/*
 * Wraps an inflated layout holding a tag label and a remove icon, and forwards text, color,
 * background and click setup to those two children. The remove icon starts with the visibility set
 * in the layout, and showRemoveIcon and hideRemoveIcon switch it. The remove listener fires only
 * on taps on the icon itself. Background and color apply to the label only, not to the whole tag.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.R;

public class TagView extends RelativeLayout {

    private ImageView removeIcon;
    private TextView tagText;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.common_item_tag_layout, this);
        tagText = root.findViewById(R.id.tv_tag);
        removeIcon = root.findViewById(R.id.img_remove);
    }

    public void hideRemoveIcon() {
        removeIcon.setVisibility(GONE);
    }

    public void showRemoveIcon() {
        removeIcon.setVisibility(VISIBLE);
    }

    public String getText() {
        return tagText.getText().toString();
    }

    public void setRemoveTagClickListener(OnClickListener listener) {
        removeIcon.setOnClickListener(listener);
    }

    public void setText(String text) {
        tagText.setText(text);
    }

    public void setTextBackground(Drawable drawable) {
        tagText.setBackground(drawable);
    }

    public void setTextColor(int color) {
        tagText.setTextColor(color);
    }
}
