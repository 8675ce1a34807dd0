/*
 * Stand-in for the SmartPopupWindow library (com.gavin.com.smartpopupwindow), which no registry
 * serves. Only the members the app calls: a PopupWindow built by a Builder that dims the
 * activity's window while it shows, closes on an outside touch when asked, and places itself
 * against an anchor view by a vertical and a horizontal position (the library's int constants).
 */
package com.gavin.com.smartpopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SmartPopupWindow extends PopupWindow {

    /** Vertical positions against the anchor. */
    private static final int V_CENTER = 0, V_ABOVE = 1, V_ALIGN_TOP = 3, V_ALIGN_BOTTOM = 4;
    /** Horizontal positions against the anchor. */
    private static final int H_CENTER = 0, H_LEFT = 1, H_RIGHT = 2, H_ALIGN_RIGHT = 4;

    private final Context context;
    private View content;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** The activity window's alpha while the popup shows; 1 leaves it as it is. */
    private float alpha = 1f;
    private boolean outsideTouchDismiss = true;
    private boolean adjustForSoftInput;
    private OnDismissListener dismissListener;

    public SmartPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    private void init() {
        setContentView(content);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        if (outsideTouchDismiss) {
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // Only the back key closes it.
            setOutsideTouchable(false);
            setBackgroundDrawable(null);
            content.setFocusableInTouchMode(true);
            content.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
        if (adjustForSoftInput) {
            setInputMethodMode(INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    private void setWindowAlpha(float value) {
        if (alpha >= 1f || !(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = value;
        window.setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(alpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(alpha);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void showAtAnchorView(View anchor, int verticalPosition, int horizontalPosition) {
        showAtAnchorView(anchor, verticalPosition, horizontalPosition, 0, 0, true);
    }

    public void showAtAnchorView(View anchor, int verticalPosition, int horizontalPosition, int x, int y) {
        showAtAnchorView(anchor, verticalPosition, horizontalPosition, x, y, true);
    }

    /**
     * Places the popup against the anchor. The offsets are added to the computed place; with
     * fitInScreen the popup is kept inside the screen (a drop-down from the anchor), otherwise it
     * is put at the computed window coordinates.
     */
    public void showAtAnchorView(View anchor, int verticalPosition, int horizontalPosition, int x, int y, boolean fitInScreen) {
        View view = getContentView();
        view.measure(measureSpec(getWidth(), anchor), measureSpec(getHeight(), anchor));
        int w = getWidth() > 0 ? getWidth() : view.getMeasuredWidth();
        int h = getHeight() > 0 ? getHeight() : view.getMeasuredHeight();
        // Offsets relative to the anchor's bottom-left corner, as a drop-down measures them.
        int dx = x + horizontalOffset(anchor, horizontalPosition, w);
        int dy = y + verticalOffset(anchor, verticalPosition, h);
        if (fitInScreen) {
            setClippingEnabled(true);
            showAsDropDown(anchor, dx, dy, Gravity.NO_GRAVITY);
        } else {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            setClippingEnabled(false);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + dx, location[1] + anchor.getHeight() + dy);
        }
    }

    private static int measureSpec(int size, View anchor) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.EXACTLY);
        }
        if (size > 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static int horizontalOffset(View anchor, int position, int width) {
        switch (position) {
            case H_CENTER:
                return (anchor.getWidth() - width) / 2;
            case H_LEFT:
                return -width;
            case H_RIGHT:
                return anchor.getWidth();
            case H_ALIGN_RIGHT:
                return anchor.getWidth() - width;
            default: // 3, align left
                return 0;
        }
    }

    private static int verticalOffset(View anchor, int position, int height) {
        switch (position) {
            case V_CENTER:
                return -(anchor.getHeight() + height) / 2;
            case V_ABOVE:
                return -(anchor.getHeight() + height);
            case V_ALIGN_TOP:
                return -anchor.getHeight();
            case V_ALIGN_BOTTOM:
                return -height;
            default: // 2, below
                return 0;
        }
    }

    public static class Builder {

        private final SmartPopupWindow window;

        private Builder(Activity activity, View content) {
            window = new SmartPopupWindow(activity);
            window.content = content;
        }

        public static Builder build(Activity activity, View content) {
            return new Builder(activity, content);
        }

        public Builder setAlpha(float alpha) {
            window.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            window.outsideTouchDismiss = dismiss;
            return this;
        }

        public Builder setSize(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        /** The popup holds a text field: it takes the soft keyboard and is resized above it. */
        public Builder adjustForSoftInput() {
            window.adjustForSoftInput = true;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            window.dismissListener = listener;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            window.init();
            return window;
        }
    }
}
