/*
 * Wraps a CircleDiskView in a popup shown at the bottom of the screen, with a title, a cancel
 * button and a save button, for picking a start value and an end value on the disk. create()
 * inflates the layout and builds the popup at once, so every fluent setter can forward straight to
 * views that already exist; callers chain setters and then call show(). Save reports the disk's
 * current start and end values to the callback and leaves the popup open, while cancel closes it
 * first and then notifies. The callback is optional; with none set, the buttons only do their own
 * view work.
 */
package com.common.base.util.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.common.base.R;
import com.common.base.view.widget.circleDisk.CircleDiskView;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

/**
 * 圆盘Popup
 */

 
public class CircleDiskPopup {

    /**
     * Used by setMode: this value, and any value other than the two below, selects the disk's
     * default mode.
     */
    public static final int MODE_NONE = 0;

    /**
     * Used by setMode to select the disk's circular mode.
     */
    public static final int MODE_FLOAT = 1;

    /**
     * Used by setMode to select the disk's limited mode.
     */
    public static final int MODE_DOUBLE = 2;

    /**
     * The views are built here in the constructor, so any setter can be called right after
     * create() without meeting a null view.
     */
    private CircleDiskPopup(Activity activity) {
        this.activity = activity;
        initViews();
    }

    public static CircleDiskPopup create(Activity activity) {
        return new CircleDiskPopup(activity);
    }

    private Activity activity;

    /**
     * Optional; when it is null, button clicks only act on the popup itself.
     */
    private CircleDiskCallback listener;

    /**
     * 调用SmartPop 类型popupWindow
     */
    private SmartPopupWindow popupWindow;

    /**
     * 用于标题的Label
     */
    private TextView titleView;


    /**
     * setTitle keeps this in step with titleView; nothing shown here reads it back.
     */
    private String titleText;

    /**
     * 圆盘view
     */
    private CircleDiskView circleDisk;


    /**
     * The layout is inflated with a null root, so the popup's MATCH_PARENT by WRAP_CONTENT size
     * decides the width. Outside touches are set not to dismiss, so the cancel button or dismiss()
     * is what closes it here.
     */
    private void initViews() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.common_popup_circle_disk, null);
        circleDisk = contentView.findViewById(R.id.circle_disk_view);
        titleView = contentView.findViewById(R.id.tv_title);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView save = contentView.findViewById(R.id.tv_save);
        cancel.setOnClickListener(v -> onCancelClicked(v));
        save.setOnClickListener(v -> onSaveClicked(v));
        popupWindow = SmartPopupWindow.Builder.build(activity, contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchDismiss(false)
                .setAlpha(0.5f)
                .createPopupWindow();
    }

    /**
     * The popup is dismissed before notifying, so the callback already sees it closed.
     */
    private void onCancelClicked(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * The popup stays open and the caller decides when to call dismiss(). Both values are read
     * from the disk at the moment of the click, not from the values given to setStartValue or
     * setEndValue.
     */
    private void onSaveClicked(View v) {
        if (listener != null) {
            listener.onSave(circleDisk.getStartValue(), circleDisk.getEndValue());
        }
    }

    /**
     * 关闭popup
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 设置终点icon
     *
     * @param icon
     * @return
     */
    public CircleDiskPopup setEndIcon(@DrawableRes int icon) {
        circleDisk.setEndIcon(icon);
        return this;
    }

    /**
     * 设置终点数值
     *
     * @param value
     * @return
     */
    public CircleDiskPopup setEndValue(float value) {
        circleDisk.setEndValue(value);
        return this;
    }

    /**
     * 设置text entryLabel
     *
     * @param startText
     * @param endText
     * @return
     */
    public CircleDiskPopup setRangeText(String startText, String endText) {
        circleDisk.setLabels(startText, endText);
        return this;
    }

    /**
     * 設置value是否为浮点
     *
     * @param isFloat
     * @return
     */
    public CircleDiskPopup setValueFloat(boolean isFloat) {
        circleDisk.setIsValueFloat(isFloat);
        return this;
    }

    /**
     * 設置Unit是否為浮點
     *
     * @param isFloat
     * @return
     */
    public CircleDiskPopup setScaleFloat(boolean isFloat) {
        circleDisk.setIsScaleFloat(isFloat);
        return this;
    }

    /**
     * 設置最大閥值
     *
     * @param maxSize
     * @return
     */
    public CircleDiskPopup setMaxSize(float maxSize) {
        circleDisk.setMaxSize(maxSize);
        return this;
    }

    /**
     * 設置最小閥值
     *
     * @param minSize
     * @return
     */
    public CircleDiskPopup setMinSize(float minSize) {
        circleDisk.setMinSize(minSize);
        return this;
    }

    /**
     * 圓盤类型
     *
     * @param mode
     * @return
     */
    public CircleDiskPopup setMode(int mode) {
        // Example: setMode(2) picks limited mode, setMode(1) picks circular mode, and both
        // setMode(0) and setMode(7) fall through to the default mode.
        if (mode == MODE_DOUBLE) {
            circleDisk.setLimitedMode();
        } else if (mode == MODE_FLOAT) {
            circleDisk.setCircularMode();
        } else {
            circleDisk.setDefaultMode();
        }
        return this;
    }

    /**
     * 设置ciclcleDisk 的点击结果
     *
     * @param listener
     * @return
     */
    public CircleDiskPopup setListener(CircleDiskCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置起点icon
     *
     * @param icon
     * @return
     */
    public CircleDiskPopup setStartIcon(@DrawableRes int icon) {
        circleDisk.setStartIcon(icon);
        return this;
    }

    /**
     * 设置起点数值
     *
     * @param startValue
     * @return
     */
    public CircleDiskPopup setStartValue(float startValue) {
        circleDisk.setStartValue(startValue);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public CircleDiskPopup setTitle(String title) {
        this.titleText = title;
        titleView.setText(title);
        return this;
    }

    /**
     * 设置单位
     * @param unit
     * @return
     */
    public CircleDiskPopup setUnit(String unit)
    {
        circleDisk.setUnit(unit);
        return this;
    }

    /**
     * 开启Popup
     *
     * @param parent
     */
    public void show(View parent) {
        // The popup is placed at the bottom edge of the window that holds parent, with zero x and
        // y offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 实现圆盘Popup的接口
     */
    public interface CircleDiskCallback {

        /**
         * 点击save的后的回调接口
         *
         * @param startValue
         * @param endValue
         */
        void onSave(float startValue, float endValue);

        /**
         * 点击cancel
         */
        void onCancel();
    }

    /**
     * 创建abstract 类 如果只需在选择后进行回调，则无需实现onCancel方法
     */
    public static abstract class DefaultCallback implements CircleDiskCallback {
        /**
         * The body is empty so a subclass only has to implement onSave; cancel then just closes
         * the popup.
         */
        @Override
        public void onCancel() {

        }
    }
}
