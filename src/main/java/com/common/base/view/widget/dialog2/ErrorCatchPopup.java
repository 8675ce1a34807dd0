/*
 * Displays an error text in a full-screen, centred popup whose only control, the queren layout,
 * just dismisses it. The text is fixed at construction. show skips the call while the window is
 * already on screen, so repeated error reports on the same instance do not stack.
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
import android.widget.TextView;

import com.common.base.R;

public class ErrorCatchPopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private LinearLayout confirmLayout;

    private TextView titleView;

    public ErrorCatchPopup(Context context, String errorContent) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.common_dialog_error_catch, null);
        confirmLayout = view.findViewById(R.id.queren);
        titleView = view.findViewById(R.id.error_title);
        titleView.setText(errorContent);
        // Clicking queren only hides the popup; no callback runs, so callers are not told about
        // the dismissal.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ErrorCatchPopup.this.hide();
            }
        });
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

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    @Override
    public void show() {
        // Stops a second showAtLocation on the same instance; separate instances each open their
        // own window.
        if (!isShowing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void setType(int type) {

    }
}
