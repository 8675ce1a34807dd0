/*
 * Shows a full-screen popup inflated from common_pop_show_ai_helper, with a title, a flag text and
 * two buttons, centred over its own content view. Each button first dismisses the window and then
 * runs its ActionCallback with no arguments. Any exception is printed rather than thrown. setTexts
 * fills the two text views and can be called before or after show. The AiHelperListener passed in
 * is kept in a field.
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

public class AiHelperPopup implements Popup {

    private Context context;

    private PopupWindow popupWindow;

    private View view;

    private LinearLayout rightButton;

    private LinearLayout leftButton;

    private TextView titleView;

    private AiHelperListener listener;

    private TextView flagView;

    public interface AiHelperListener {
        void onSelect(String action);
    }

    /**
     * The button lambdas capture the callback parameters, so each button keeps the callback given
     * at construction. The PopupWindow is built last, around the view that is already wired.
     */
    public AiHelperPopup(Context context, final ActionCallback leftCallback, final ActionCallback rightCallback, AiHelperListener listener) {
        this.context = context;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.common_pop_show_ai_helper, null);
        rightButton = view.findViewById(R.id.rightBtn);
        leftButton = view.findViewById(R.id.leftBtn);
        titleView = view.findViewById(R.id.tv_title);
        flagView = view.findViewById(R.id.tv_flag);
        leftButton.setOnClickListener(view -> onLeftClick(leftCallback, view));
        rightButton.setOnClickListener(view -> onRightClick(rightCallback, view));

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable is set along with focusable and outside-touchable, which
        // PopupWindow needs in order to dismiss itself on back presses and outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * The window is dismissed before the callback runs, so it is gone even if the callback throws.
     * A null callback throws here, and the exception is caught and printed.
     */
    private void onLeftClick(ActionCallback leftCallback, View view) {
        try {
            hide();
            leftCallback.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRightClick(ActionCallback rightCallback, View view) {
        try {
            hide();
            rightCallback.invoke();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setTexts(String title, String flag) {
        titleView.setText(title);
        flagView.setText(flag);
    }

    @Override
    public void hide() {
        popupWindow.dismiss();
    }

    @Override
    public synchronized void show() {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setType(int type) {

    }


}
