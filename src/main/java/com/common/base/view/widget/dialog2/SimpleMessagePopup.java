/*
 * Shows a full-screen, single-button message popup from common_show_message, with a comfirm text
 * view above the message. The button dismisses the window first and then invokes its callback with
 * no arguments and no null check, printing any exception. After construction, callers set how the
 * comfirm view looks with setConfirmText or hideConfirm. They can also add background-tap
 * dismissal with enableTouchDismiss; PopupDialogs does both before show.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;

public class SimpleMessagePopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private TextView messageView;

    private TextView leftTextView;

    private LinearLayout leftButton;

    private TextView rightTextView;

    private TextView confirmButton;

    private RelativeLayout confirmLayout;

    private LinearLayout contentLayout;

    public SimpleMessagePopup(Context context, CharSequence message, String leftText, final ActionCallback leftCallback) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.common_show_message, null);
        confirmLayout = view.findViewById(R.id.rl_confirm_popup);
        confirmButton = view.findViewById(R.id.comfirm);
        leftButton = view.findViewById(R.id.leftBtn);
        messageView = view.findViewById(R.id.message_content);
        rightTextView = view.findViewById(R.id.text_right);
        leftTextView = view.findViewById(R.id.text_left);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    hide();
                    leftCallback.invoke();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        messageView.setText(message);
        leftTextView.setText(leftText);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        // The window is focusable and outside-touchable with a background set, so it also closes
        // on back presses and outside touches, apart from enableTouchDismiss.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Calling it again replaces both listeners with equivalent ones.
     */
    public void enableTouchDismiss() {
        confirmLayout.setOnClickListener(v -> {
            // consumes clicks on the content so only the background dismisses
        });
        view.setOnClickListener(v -> onBackgroundClick(v));
    }

    private void onBackgroundClick(View v) {
        hide();
    }

    /**
     * Non-empty text shows the view with that text. Null or empty text removes it with GONE; for
     * example, setConfirmText("") collapses its space.
     */
    public void setConfirmText(String text) {
        if (!StringFormatUtils.isNullOrEmpty(text)) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(text);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE, unlike setConfirmText's GONE, keeps the view's space; showAskMessage relies on
     * this.
     */
    public void hideConfirm() {
        confirmButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    /**
     * Shows the popup centred on its own content view; synchronized only serialises calls on this
     * instance.
     */
    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setType(int type) {

    }
}
