/*
 * Shows a caller-supplied view as a centered dialog whose window is sized from fractions of the
 * display, with one click handler on the root view. Nothing is displayed until
 * showContentWithListener runs. It sets the content first and then reads getSizeRatio to size the
 * window, so subclasses change the size by overriding that method.
 */
package com.common.base.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.base.R;
import com.galbetra.android.lib.util.ScreenUtils;

public class GuideDialog extends Dialog {
    protected View content;
    private Context context;

    public GuideDialog(final Context context) {
        this(context, R.style.guide_dialog);
    }

    public GuideDialog(final Context context, final int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Gives the width and height fractions of the display, in that order. Returning null skips
     * sizing and leaves the window at its theme size.
     */
    public float[] getSizeRatio() {
        return new float[]{1f, 1f};
    }

    /**
     * 基准自动用全屏
     *
     * @param clickListener 设置弹层空白区点击事件
     * @param cotent        弹框的内容
     */
    public void showContentWithListener(final View cotent, final View.OnClickListener clickListener) {
        this.content = cotent;
        //当前的内容是当前dialog的根布局，直接设置点击事件即可
        cotent.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        setContentView(content);

        float[] ratio = getSizeRatio();
        Window dialogWindow = getWindow();
        // The context given to the constructor must be an Activity here, or the cast fails.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        if (ratio != null) {
            Display d = windowManager.getDefaultDisplay();
            lp.width = (int) (d.getWidth() * ratio[0]);
            int height = ScreenUtils.getStatusBarHeight(getContext());
            // The status bar height is subtracted after scaling. On a 1080x1920 display with a
            // 72px bar and ratio {1,1}, the window is 1080 wide and 1848 high.
            lp.height = (int) (d.getHeight() * ratio[1]) - height;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
