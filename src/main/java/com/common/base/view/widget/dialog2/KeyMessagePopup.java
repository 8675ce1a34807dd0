/*
 * Shows a full-screen message popup in two variants, picked by constructor: a two-button dialog
 * from common_pop_show_message and a single-button one from common_show_message_left. The buttons
 * dismiss the window before running their ActionCallback, and thrown exceptions are printed.
 * Unlike the other popups in this package, the window is neither focusable nor outside-touchable.
 * Instead the content view is made focusable and given a key listener. Title and background-tap
 * behaviour are adjusted after construction through setTitle, hideTitle and enableTouchDismiss.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;

public class KeyMessagePopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private TextView messageView;

    private TextView leftTextView;

    private LinearLayout leftButton;

    private TextView rightTextView;

    private LinearLayout rightButton;

    private TextView titleView;

    private RelativeLayout confirmLayout;

    /**
     * Two-button variant. Either callback may be null, in which case that button only dismisses
     * the popup.
     */
    public KeyMessagePopup(Context context, CharSequence message, String leftText,
                        final ActionCallback leftCallback, String rightText,
                        final ActionCallback rightCallback) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.common_pop_show_message, null);
        titleView = view.findViewById(R.id.title);
        rightButton = view.findViewById(R.id.rightBtn);
        leftButton = view.findViewById(R.id.leftBtn);
        messageView = view.findViewById(R.id.message_content);
        rightTextView = view.findViewById(R.id.text_right);
        leftTextView = view.findViewById(R.id.text_left);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    hide();
                    if (null != leftCallback) {
                        leftCallback.invoke();
                    }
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
                    if (null != rightCallback) {
                        rightCallback.invoke();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The texts are assigned before the window exists. setText takes a CharSequence, so a
        // styled message keeps its spans.
        messageView.setText(message);
        leftTextView.setText(leftText);
        rightTextView.setText(rightText);
        // The content view is made focusable, including in touch mode, so it can take focus and
        // receive the key events that the listener below filters.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        // Outside taps do not dismiss and the window takes no focus. Dismissal is left to the
        // buttons and, after enableTouchDismiss, to background clicks.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // swallows the back key so the popup cannot be dismissed with it
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Call this after construction. The view's click listener is what closes the popup, and it is
     * reached only by clicks that no child view handles.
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
     * A non-empty title shows the title view and sets its text. A null or empty title collapses it
     * with GONE, which removes its space from the layout.
     */
    public void setTitle(String title) {
        if (!StringFormatUtils.isNullOrEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setTitle with an empty value, INVISIBLE keeps the title's space in the layout, so the
     * content does not shift.
     */
    public void hideTitle() {
        titleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    /**
     * Shows the popup centred over its own content view; synchronized only serialises show calls
     * on this instance.
     */
    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setType(int type) {

    }

    /**
     * Single-button variant. The title field is bound to the comfirm view, and confirmLayout is
     * looked up here for enableTouchDismiss. The left callback is invoked without a null check, so
     * a null callback throws inside the try and is printed after the popup is hidden.
     */
    public KeyMessagePopup(Context context, CharSequence message, String leftText, final ActionCallback leftCallback) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.common_show_message_left, null);
        confirmLayout = view.findViewById(R.id.rl_confirm_popup);
        titleView = view.findViewById(R.id.comfirm);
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

        // Only the message and the left label are set; the layout's other texts keep their
        // defaults.
        messageView.setText(message);
        leftTextView.setText(leftText);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // swallows the back key so the popup cannot be dismissed with it
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
