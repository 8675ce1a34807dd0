/*
 * Shows a two-button popup from common_pop_meeting_muted that contains a checkbox, positioned
 * using a view supplied by the caller. Both buttons dismiss the window first. The left callback
 * gets no arguments, while the right one receives the checkbox state. Exceptions from either
 * callback are printed.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.base.R;

public class MeetingMutedPopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private LinearLayout rightButton;

    private LinearLayout leftButton;

    private CheckBox checkBox;

    private View anchorView;

    public MeetingMutedPopup(Context context, final ActionCallback leftCallback, final ActionCallback rightCallback, View anchor) {
        this.context = context;
        this.anchorView = anchor;
        view = LayoutInflater.from(context).inflate(R.layout.common_pop_meeting_muted, null);
        rightButton = view.findViewById(R.id.rightBtn);
        leftButton = view.findViewById(R.id.leftBtn);
        checkBox = view.findViewById(R.id.checkBox);
        leftButton.setOnClickListener(v -> onLeftClick(leftCallback, v));
        rightButton.setOnClickListener(v -> onRightClick(rightCallback, v));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private void onLeftClick(ActionCallback leftCallback, View view) {
        try {
            hide();
            leftCallback.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checkbox state is autoboxed into args[0]: a ticked box reaches doInvoke as Boolean.TRUE,
     * an unticked one as Boolean.FALSE. The state is read after hide, and dismissing the window
     * does not reset the checkbox.
     */
    private void onRightClick(ActionCallback rightCallback, View view) {
        try {
            hide();
            rightCallback.invoke(checkBox.isChecked());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    /**
     * showAtLocation is given anchorView, not the popup's own view, as its parent. The anchor must
     * therefore be attached to a window when show is called.
     */
    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setType(int type) {

    }

}
