/*
 * Shows a full-screen popup with a name input and two buttons, centered over the anchor view given
 * at construction. Each button first dismisses the window and then calls its own callback: the
 * left one with no argument, the right one with the trimmed input text. Any exception from either
 * step is printed rather than thrown. show, hide and isShowing all act on the one PopupWindow
 * built in the constructor.
 */
package com.common.base.view.widget.dialog2;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.base.R;

public class ChangeNamePopup implements Popup {

    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private View anchorView;
    private EditText nameEdit;

    private LinearLayout rightButton;
    private LinearLayout leftButton;

    /**
     * Both callbacks are captured by the click listeners here, so they stay fixed for the popup's
     * lifetime.
     */
    public ChangeNamePopup(Context context, ActionCallback leftAction, ActionCallback rightAction, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        contentView = LayoutInflater.from(context).inflate(R.layout.common_pop_meeting_change_name, null);
        rightButton = contentView.findViewById(R.id.rightBtn);
        leftButton = contentView.findViewById(R.id.leftBtn);
        nameEdit = contentView.findViewById(R.id.ev_name);

        leftButton.setOnClickListener(v -> onCancel(leftAction, v));
        rightButton.setOnClickListener(v -> onConfirm(rightAction, v));

        // The window fills its parent in both directions. The empty bitmap background, together
        // with the outside-touch and focus flags below, lets a touch outside the content dismiss
        // it.
        popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);//设置可触摸
        popupWindow.setOutsideTouchable(true);//设置点击外部区域可弹窗消失
        popupWindow.setFocusable(true);//设置可获得焦点
    }

    private void onCancel(ActionCallback action, View v) {
        try {
            hide();
            action.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onConfirm(ActionCallback action, View v) {
        try {
            hide();
            action.invoke(nameEdit.getText().toString().trim());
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

    @Override
    public void setType(int type) {

    }

    public interface OnNameConfirmListener {
        public void onNameConfirm(String name);
    }

    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
