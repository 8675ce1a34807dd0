/*
 * Builds a notice dialog with a title, a body text and one acknowledge button, laid out completely
 * in the constructor. The window is sized from the activity's display during construction, so the
 * Activity argument must be non-null. Callers then fill the text through setTitleText and
 * setContentText and register a ConfirmListener, which the button forwards to.
 */
package com.common.base.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.R;
import com.common.base.util.TextViewHelper;
import com.galbetra.android.lib.util.ScreenUtils;

public class NoticeDialog extends Dialog {
    Activity activity;
    ConfirmListener listener;
    private View dialogView;
    private TextView titleButton;
    private TextView titleView;
    private TextView contentView;

    public NoticeDialog(@NonNull Context context, Activity activity) {
        this(context, R.style.common_notice_dialog, activity);
    }

    public NoticeDialog(@NonNull Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.activity = activity;
        initView();
    }

    /**
     * This only forwards to the listener. Nothing here dismisses the dialog, and with no listener
     * the tap does nothing.
     */
    private void onKnowClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void initView() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.common_notice_dialog, null);
        setContentView(dialogView);

        Window dialogWindow = getWindow();
        WindowManager windowManager = activity.getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        Display d = windowManager.getDefaultDisplay();
        // The width is 90% of the full display width, for example 972px on a 1080px display.
        lp.width = new Double(d.getWidth() * 0.9).intValue();
        int height = ScreenUtils.getStatusBarHeight(getContext());
        // Unlike the width, the status bar is removed before scaling. On 1920px with a 72px bar
        // the height is (1920-72)*0.8 = 1478.4, truncated to 1478.
        lp.height = new Double((d.getHeight() - height) * 0.8).intValue();// 高度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        titleButton = dialogView.findViewById(R.id.tv_know);
        titleView = dialogView.findViewById(R.id.tv_title);
        contentView = dialogView.findViewById(R.id.tv_content);
        titleButton.setOnClickListener(view -> onKnowClick(view));
    }

    /**
     * The views are looked up in initView during construction, so this check matters only when the
     * layout lacks the id.
     */
    public void setContentText(String text) {
        if (contentView != null) {
            TextViewHelper.setObjectTextSafe(contentView, text);
        }
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            TextViewHelper.setObjectTextSafe(titleView, text);
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
