/*
 * Shows a two-button message popup from common_pop_show_message, with an optional circular icon
 * and a comfirm text view that is configured after construction. Each button dismisses the window
 * and then invokes its callback with no arguments. Callbacks are not null-checked, so a null one
 * throws inside the click's try and the exception is only printed. The setters for the comfirm
 * view hide it in different ways: setButtonVisibility takes any View visibility constant, while
 * setConfirmVisible picks VISIBLE or INVISIBLE.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;

public class MessagePopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private TextView messageView;

    private TextView leftTextView;

    private LinearLayout leftButton;

    private TextView rightTextView;

    private LinearLayout rightButton;

    /**
     * Bound once in the constructor. It keeps the visibility defined in the layout until setIcon
     * makes it visible.
     */
    private final ImageView iconView;

    private TextView confirmButton;

    public MessagePopup(Context context, CharSequence message, String leftText,
                        final ActionCallback leftCallback, String rightText,
                        final ActionCallback rightCallback) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.common_pop_show_message, null);
        confirmButton = view.findViewById(R.id.comfirm);
        rightButton = view.findViewById(R.id.rightBtn);
        leftButton = view.findViewById(R.id.leftBtn);
        messageView = view.findViewById(R.id.message_content);
        iconView = view.findViewById(R.id.message_icon);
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
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    hide();
                    rightCallback.invoke();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        messageView.setText(message);
        leftTextView.setText(leftText);
        rightTextView.setText(rightText);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setButtonVisibility(int visibility) {
        confirmButton.setVisibility(visibility);
    }

    /**
     * Visibility is switched on first, whether or not icon is null or empty;
     * ImageLoader2.loadCircleImage then fills the view.
     */
    public void setIcon(String icon) {
        iconView.setVisibility(View.VISIBLE);
        ImageLoader2.loadCircleImage(context, icon, iconView);
    }

    /**
     * INVISIBLE rather than GONE keeps the comfirm view's space, so hiding it does not shift the
     * message.
     */
    public void setConfirmVisible(boolean enabled) {
        if (enabled) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null or empty text is ignored and the view keeps what it already shows, so this method
     * cannot clear it.
     */
    public void setConfirmText(String text) {
        if (!StringFormatUtils.isNullOrEmpty(text)) {
            confirmButton.setText(text);
        }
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
