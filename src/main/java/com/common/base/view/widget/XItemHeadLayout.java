/*
 * Builds a title bar by inflating a header layout into this RelativeLayout and keeping references
 * to its left, title, right, badge, close, no-network and custom right views. The left, title and
 * right setters all go through updateHeadItem with flag 0, 1 or 2. Each such call first hides both
 * badges and the custom right container, then sets enabled state, visibility, image, text and
 * click listener on that slot's views. Other setters change a single view directly.
 * whiteThemeApplied is shared by applyWhiteTheme and setDarkTheme to switch between the two colour
 * schemes.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Consumer;
import com.common.base.util.callback.Task;

public class XItemHeadLayout extends RelativeLayout {

    /**
     * 背景布局
     */
    private RelativeLayout rl_background;
    /**
     * 左边
     */
    private TextView tv_leftText;
    private TextView tvCloseText;
    private ImageView img_leftImg;
    /**
     * 右边
     */
    private TextView tv_rightText;
    private TextView tv_white_rightText;
    private ImageView img_rightImg;
    /**
     * 标题
     */
    private TextView tv_title;
    /**
     * Two-title switcher, configured by setSelectTitle and setSelectTitlePosition.
     */
    private SelectTitleView selectTitleView;

    //为true时表示已切换为白色主题
    private boolean whiteThemeApplied;
    private LinearLayout ll_NoNetWork;
    /**
     * Plain red point badge, shown by setRedPointShowHide.
     */
    private ImageView ivRedPoint;
    /**
     * Numeric badge, shown by setRedDotWithNum.
     */
    private TextView tvRedNum;
    /**
     * Container for a caller-supplied right view. Any slot update through updateHeadItem hides it.
     */
    private FrameLayout flRightLayout;

    public XItemHeadLayout(Context context) {
        super(context);
        // Both constructors inflate the same layout, so the view fields are set before any setter
        // can run.
        initViews();
    }


    private void initViews() {
        // Inflating with this as root attaches the layout's views to this layout, and the lookups
        // below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_headlayout, this);
        rl_background = view.findViewById(R.id.action_bar);
        img_leftImg = view.findViewById(R.id.item_head_img_back);
        tvCloseText = view.findViewById(R.id.tv_left_close_text);
        img_rightImg = view.findViewById(R.id.item_head_img_records);
        tv_title = view.findViewById(R.id.item_head_tv_title);
        selectTitleView = view.findViewById(R.id.select_title_view);
        tv_leftText = view.findViewById(R.id.item_head_tv_left_text);
        tv_rightText = view.findViewById(R.id.item_head_tv_right_text);
        tv_white_rightText = view.findViewById(R.id.item_head_tv_white_theme_right);
        ll_NoNetWork = view.findViewById(R.id.ll_no_network);
        flRightLayout = view.findViewById(R.id.fl_right);
        ivRedPoint = view.findViewById(R.id.iv_red_point);
        tvRedNum = view.findViewById(R.id.tv_red_dot_with_num);
    }


    public XItemHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void setHeadItem(Integer flag, Integer imgId, String text, Boolean clickable, View.OnClickListener listener) {
        // A null badge type hides both badges and shows neither.
        updateHeadItem(flag, imgId, text, clickable, listener, 0, null);
    }

    /**
     * flag picks the slot: 0 is left, 1 is title, 2 is right. clickable is unboxed and must be
     * non-null for flags 0 and 2.
     */
    private void updateHeadItem(Integer flag, Integer imgId, String text, Boolean clickable, View.OnClickListener listener, int redNum, String badgeType) {
        hideBadges();

        // The badge is shown before the slot is configured. For the right slot, empty text later
        // hides it again: setRightBadgeText with empty text and count 3 shows no badge.
        if ("numberBadge".equals(badgeType)) {
            setRedDotWithNum(redNum);

        } else if ("pointBadge".equals(badgeType)) {
            setRedPointShowHide(redNum);
        }

        // The custom right container is hidden on every slot update, including left and title
        // updates.
        flRightLayout.setVisibility(View.GONE);

        TextView textView = null;
        ImageView imgView = null;
        // 最左边
        if (flag == 0) {
            textView = tv_leftText;
            imgView = img_leftImg;
            // The text and the image share the same enabled state.
            if (clickable) {
                textView.setEnabled(true);
                imgView.setEnabled(true);
            } else {
                textView.setEnabled(false);
                imgView.setEnabled(false);
            }
            // Each view is shown only when it has content: non-empty text, or an image id other
            // than null and 0.
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            if (imgId == null || imgId == 0) {
                imgView.setVisibility(View.GONE);
            } else {
                imgView.setVisibility(View.VISIBLE);

            }
        }
        // 标题
        else if (flag == 1) {
            // The title slot uses no image view and does not change the enabled state.
            textView = tv_title;

            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
        //最右边
        else if (flag == 2) {
            textView = tv_rightText;
            imgView = img_rightImg;
            if (clickable) {
                textView.setEnabled(true);
                imgView.setEnabled(true);

            } else {
                textView.setEnabled(false);
                imgView.setEnabled(false);
            }
            if (!TextUtils.isEmpty(text)) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                // Hiding the badges again here means a right badge needs non-empty right text to
                // stay visible.
                hideBadges();
            }
            if (imgId == null || imgId == 0) {
                imgView.setVisibility(View.GONE);
            } else {
                imgView.setVisibility(View.VISIBLE);
            }
        }
        // Image and text are written only when present, so a call without them leaves the previous
        // content in the now hidden view.
        if (imgId != null && imgId != 0) {
            imgView.setImageResource(imgId);
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        // The listener goes to the text view only when the text is non-empty. It goes to the image
        // view whenever imgId is non-null, including 0.
        if (listener != null) {
            if (!TextUtils.isEmpty(text)) {
                textView.setOnClickListener(listener);
            }
            if (imgId != null) {
                imgView.setOnClickListener(listener);
            }
        }
    }

    /**
     * 默認返回
     */
    public void setLeftBackDefault(int imgID, View.OnClickListener listener) {
        // 0 selects the default back selector drawable.
        if (imgID == 0) {
            imgID = R.drawable.blue_headview_back_selector;
        }
        setLeftIcon(imgID, listener);

    }

    /**
     * 设置左边图标
     */
    public void setLeftIcon(Integer imgLeftId, View.OnClickListener listener) {
        setHeadItem(0, imgLeftId, null, true, listener);
    }

    /**
     * 设置左边文本
     */
    public void setLeftText(String leftText, View.OnClickListener listener) {
        setHeadItem(0, null, leftText, true, listener);
    }

    public ImageView getRightIV() {
        return img_rightImg;
    }


    public void setCloseButton(boolean isShow, Task task) {
        // The close listener is replaced on every call, and task must be non-null when the text is
        // clicked.
        tvCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task.call();
            }
        });
        if (isShow) {
            tvCloseText.setVisibility(View.VISIBLE);
        } else {
            tvCloseText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边蓝色按钮
     */
    public void setRightBlueText(String text, View.OnClickListener listener) {
        // This right button is a separate view that updateHeadItem never touches, so badges and
        // slot updates leave it as set.
        tv_white_rightText.setVisibility(View.VISIBLE);
        tv_white_rightText.setText(text);
        tv_white_rightText.setOnClickListener(listener);
    }

    /**
     * 设置右边图标
     */
    public void setRightIcon(Integer imgRightId, View.OnClickListener listener) {
        setHeadItem(2, imgRightId, null, true, listener);
    }

    /**
     * 设置右边文本
     */
    public void setRightTextClick(String rightText, View.OnClickListener listener) {
        setHeadItem(2, null, rightText, true, listener);
    }

    /**
     * 设置右边文本及角标
     */
    public void setRightBadgeText(String rightText, View.OnClickListener listener, int redNum, String badgeType) {
        // Goes through updateHeadItem so the badge is applied. badgeType selects numberBadge or
        // pointBadge; any other value shows no badge.
        updateHeadItem(2, null, rightText, true, listener, redNum, badgeType);

    }


    /**
     * 设置右边图片
     */
    public void setRightIconVisible(Integer imgRightId, boolean isVisible, View.OnClickListener listener) {
        // isVisible sets the enabled state, not visibility. Visibility follows whether imgRightId
        // is null or 0.
        setHeadItem(2, imgRightId, null, isVisible, listener);
    }

    /**
     * 设置选择标题
     */
    public void setSelectTitle(String text1, String text2, boolean isVisible, Consumer onTitleSelectListener) {
        selectTitleView.setTitles(text1, text2);
        // The selected type is forwarded to the Consumer, which must be non-null when a title is
        // chosen.
        selectTitleView.setTitleSelectListener(new SelectTitleView.OnTitleSelectListener() {
            @Override
            public void onTypeSelected(int type) {
                onTitleSelectListener.accept(type);
            }
        });
        if (isVisible) {
            selectTitleView.setVisibility(View.VISIBLE);
        } else {
            selectTitleView.setVisibility(View.GONE);
        }
    }


    /**
     * 换成白色
     */
    public void applyWhiteTheme() {
        // The guard makes repeat calls do nothing until setDarkTheme clears whiteThemeApplied.
        if (!whiteThemeApplied) {
            whiteThemeApplied = true;
            // Colours come from resources. The left icon is replaced, overwriting any icon set by
            // setLeftBackIcon.
            rl_background.setBackgroundColor(getResources().getColor(R.color.common_bg_white));
            tv_title.setTextColor(getResources().getColor(R.color.common_font_deep_black));
            tv_rightText.setTextColor(getResources().getColor(R.color.common_common_item_head_background));
            tv_leftText.setTextColor(getResources().getColor(R.color.common_common_item_head_background));
            img_leftImg.setImageResource(R.drawable.common_back_green);
        }
    }


    /**
     * 黑暗模式的主题
     */
    public void setDarkTheme(int backgroundColor) {
        // backgroundColor is a colour value, not a resource id. Clearing the flag lets
        // applyWhiteTheme run again.
        whiteThemeApplied = false;
        rl_background.setBackgroundColor(backgroundColor);
        tv_title.setTextColor(getResources().getColor(R.color.common_font_white));
        tv_rightText.setTextColor(getResources().getColor(R.color.common_font_white));
        tv_leftText.setTextColor(getResources().getColor(R.color.common_font_white));
        img_leftImg.setImageResource(R.drawable.common_bt_navb_back_n);
    }


    public void setLeftBackIcon(int rs) {
        img_leftImg.setImageResource(rs);
    }


    public void setLeftVisible(int visiblity) {
        img_leftImg.setVisibility(visiblity);
    }

    public void setNoNetworkClick(View.OnClickListener listener) {
        ll_NoNetWork.setOnClickListener(listener);
    }

    public void setNoNetworkVisible(boolean visible) {
        ll_NoNetWork.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideBadges() {
        ivRedPoint.setVisibility(View.GONE);
        tvRedNum.setVisibility(View.GONE);
    }

    /**
     * 显示红点
     */
    public void setRedDotWithNum(int num) {
        // A num above 0 shows the count formatted by StringFormatUtils.countCapped99 and forces
        // the right text visible. 0 or less hides only the number badge.
        if (num > 0) {
            tvRedNum.setVisibility(VISIBLE);
            tv_rightText.setVisibility(View.VISIBLE);
            String message_count = StringFormatUtils.countCapped99(num);
            tvRedNum.setText(message_count);
        } else {
            tvRedNum.setVisibility(GONE);
        }
    }

    /**
     * 显示隐藏小红点
     */
    public void setRedPointShowHide(int num) {
        // Same rule as setRedDotWithNum, for the point badge without a count.
        if (num > 0) {
            ivRedPoint.setVisibility(VISIBLE);
            tv_rightText.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(GONE);
        }
    }

    /**
     * 设置右边白色是否可点
     */
    public void setRightBlueButtonClickable(boolean clickabled) {
        tv_white_rightText.setEnabled(clickabled);
    }

    /**
     * 设置右边文本是否可点
     */
    public void setRightClickabled(boolean clickabled) {
        tv_rightText.setEnabled(clickabled);
    }

    /**
     * 设置右边
     */
    public void setRightEnable(boolean enabled) {
        // With no text and no image, the right text and image are both hidden as well as getting
        // the new enabled state. The badges and the custom container are hidden too.
        setHeadItem(2, null, null, enabled, null);
    }

    /**
     * 设置右边自定义布局
     */
    public void setRightLayout(View view) {
        img_rightImg.setVisibility(View.GONE);
        tv_rightText.setVisibility(View.GONE);
        flRightLayout.setVisibility(View.VISIBLE);
        // The container holds only the given view, and a later left, title or right update hides
        // it again.
        flRightLayout.removeAllViews();
        flRightLayout.addView(view);
    }

    public void setRightLayoutShow(boolean visible) {
        // Shows or hides the container while always hiding the right text and image.
        img_rightImg.setVisibility(GONE);
        tv_rightText.setVisibility(GONE);
        flRightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightText(String text) {
        tv_rightText.setText(text);
    }

    /**
     * 设置导航背景
     */
    public void setRlBackground(int resid) {
        // Takes a resource, unlike setRlBackgroundColor, which takes a colour value.
        rl_background.setBackgroundResource(resid);
    }

    public void setRlBackgroundColor(int resid) {
        rl_background.setBackgroundColor(resid);
    }


    /**
     * 设置选择标题控件的位置
     */
    public void setSelectTitlePosition(int position) {
        selectTitleView.setTypeStyle(position);
    }


    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // An empty or null title hides the title view, and the null listener leaves any earlier
        // listener in place.
        setHeadItem(1, null, title, true, null);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int id) {
        // Takes a colour value, not a resource id.
        tv_title.setTextColor(id);
    }
}
