/*
 * One row of a menu list, inflated from a layout into this RelativeLayout. It has a title, a value
 * text, an optional icon, an arrow, a red dot, and top and bottom divider lines. init reads the
 * XML attributes once to set the title, the title color, the icon, the row height, the divider
 * insets and which parts show. The public setters change single parts afterwards. Without
 * attributes, as with the one-argument constructor, the layout's own defaults stay in place.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.common.base.R;
import com.common.base.util.TextViewHelper;
import com.galbetra.android.lib.util.DensityUtil;

/**
 * <pre>
 * desc   : 菜单列表item
 *
 * </pre>
 */
public class MenuItemView extends RelativeLayout {

    // 上分割线
    private View topLine;
    // 下分割线
    private View bottomLine;
    // 菜单文本
    private TextView titleView;
    // 菜单值文本
    private TextView valueView;
    // 菜单图标
    private ImageView iconView;
    // 菜单箭头
    private ImageView arrowView;
    //菜单红色提示点
    private ImageView redPointView;


    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Inflating with this as root attaches the layout to this view and returns this view, so
        // view and this are the same object below.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.common_view_menu_item, this);
        topLine = view.findViewById(R.id.v_menu_item_line_top);
        bottomLine = view.findViewById(R.id.v_menu_item_line_bottom);
        titleView = view.findViewById(R.id.tv_menu_item_text);
        valueView = view.findViewById(R.id.tv_menu_item_value_text);
        iconView = view.findViewById(R.id.iv_menu_item_icon);
        arrowView = view.findViewById(R.id.iv_menu_item_arrow);
        redPointView = view.findViewById(R.id.iv_doctor_red_point);

        // All attribute handling is skipped when the view is built in code without an attribute
        // set.
        if (attrs != null) {
            TypedArray attrArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MenuItemView);
            // Despite its name, this color goes to the title through setTextColor, with
            // common_black when the attribute is absent.
            @ColorRes int valueColor = attrArray.getResourceId(R.styleable.MenuItemView_menu_text_color, R.color.common_black);
            String title = attrArray.getString(R.styleable.MenuItemView_menu_text);
            Drawable icon = attrArray.getDrawable(R.styleable.MenuItemView_menu_icon);
            int topMargin = attrArray.getDimensionPixelOffset(
                    R.styleable.MenuItemView_menu_top_margin, 0);
            int topLeftMargin = attrArray.getDimensionPixelOffset(
                    R.styleable.MenuItemView_menu_top_left_margin, 0);
            int bottomMargin = attrArray.getDimensionPixelOffset(
                    R.styleable.MenuItemView_menu_bottom_margin, 0);
            int bottomLeftMargin = attrArray.getDimensionPixelOffset(
                    R.styleable.MenuItemView_menu_bottom_left_margin, 0);

            boolean topVisible = attrArray
                    .getBoolean(R.styleable.MenuItemView_menu_top_visibility,
                            false);
            boolean bottomVisible = attrArray.getBoolean(
                    R.styleable.MenuItemView_menu_bottom_visibility, false);
            boolean arrowVisible = attrArray.getBoolean(
                    R.styleable.MenuItemView_menu_arrow_visibility, true);
            attrArray.recycle();

            // A missing title attribute leaves the layout's title text.
            if (title != null) {
                titleView.setText(title);
            }
            setTextColor(valueColor);
            // These params become this view's own: full width, and 45dp high with an icon or 48dp
            // without.
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon);
                layoutParams.height = DensityUtil.dp2px(getContext(), 45);
            } else {
                iconView.setVisibility(View.GONE);
                layoutParams.height = DensityUtil.dp2px(getContext(), 48);
            }
            view.setLayoutParams(layoutParams);
            // The two-sided inset sets both margins, then a positive left-only inset overrides the
            // left one. A top margin of 16 with a top left margin of 24 gives left 24, right 16.
            // Zero values leave the layout's margins.
            if (topMargin > 0) {
                RelativeLayout.LayoutParams topLineParams = (LayoutParams) topLine
                        .getLayoutParams();
                topLineParams.leftMargin = topMargin;
                topLineParams.rightMargin = topMargin;
            }
            if (topLeftMargin > 0) {
                RelativeLayout.LayoutParams topLineParams = (LayoutParams) topLine
                        .getLayoutParams();
                topLineParams.leftMargin = topLeftMargin;
            }
            // The bottom divider follows the same two-step rule as the top one.
            if (bottomMargin > 0) {
                RelativeLayout.LayoutParams bottomLineParams = (LayoutParams) bottomLine
                        .getLayoutParams();
                bottomLineParams.leftMargin = bottomMargin;
                bottomLineParams.rightMargin = bottomMargin;
            }
            if (bottomLeftMargin > 0) {
                RelativeLayout.LayoutParams bottomLineParams = (LayoutParams) bottomLine
                        .getLayoutParams();
                bottomLineParams.leftMargin = bottomLeftMargin;
            }
            // With their attributes absent, both dividers default to hidden and the arrow to
            // shown.
            topLine.setVisibility(topVisible ? View.VISIBLE
                    : View.GONE);
            setBottomVisible(bottomVisible);
            setArrowVisibility(arrowVisible);
        }
    }

    /**
     * Returns the value text, not the title.
     */
    public CharSequence getText() {
        return valueView.getText();
    }

    public void setArrowVisibility(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomVisible(boolean visible) {
        bottomLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题
     *
     * @param title 菜单标题
     */
    public void setMenuTitle(String title) {
        titleView.setText(title);
    }

    public void setRedPoint(boolean show) {
        redPointView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        // Writes to the value view, the same view whose text getText reads.
        TextViewHelper.setObjectTextSafe(valueView, text);
    }

    /**
     * 设置标题文本颜色
     *
     * @param textColorRes 文本颜色资源
     */
    public void setTextColor(@ColorRes int textColorRes) {
        // Takes a color resource id, not a color value, and resolves it through the resources.
        titleView.setTextColor(getContext().getResources().getColor(textColorRes));
    }

    public void setValueColor(@ColorRes int color) {
        valueView.setTextColor(getContext().getResources().getColor(color));
    }

}
