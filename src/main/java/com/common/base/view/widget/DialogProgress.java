/*
 * Shows one app-wide loading dialog held in a static field, which every static method reads or
 * replaces. The factory methods each build a new dialog with a centred window two thirds of the
 * screen wide and a Back-key handler that dismisses it and clears the field. The showWith and
 * showGif methods build one only when the field is null and then display it. dismissProgress
 * dismisses the dialog and clears the field. Because the field is shared, any factory call
 * replaces whatever dialog was held before.
 */
package com.common.base.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.util.GlideUtils;
import com.common.base.util.ImageLoader2;
import com.galbetra.android.lib.util.ScreenUtils;

public class DialogProgress extends Dialog {
    /**
     * The dialog all static methods act on. Null means none is held, and the show methods then
     * build a new one.
     */
    private static DialogProgress dialog;
    /**
     * Only the one-argument constructor sets this; the themed constructor used by the factories
     * leaves it null.
     */
    private Context context;
    private TextView tvLoading;

    public DialogProgress(Context context, int theme) {
        super(context, theme);
    }

    public DialogProgress(Context context) {
        super(context);
        this.context = context;
    }

    public static DialogProgress showProgress(final Context context) {
        // Always builds a new dialog and overwrites the static field, even if another one is still
        // held.
        dialog = new DialogProgress(context, R.style.common_RDialog);
        dialog.setContentView(R.layout.common_dialog_progress);
        android.view.Window glwindow = dialog.getWindow();
        WindowManager.LayoutParams lp = glwindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Example: a 1080 px wide screen gives a 720 px wide window.
        lp.width = screenWidth * 2 / 3;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consumes only the Back key-down. Every other key event, including the Back
                // key-up, returns false and goes to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (DialogProgress.dialog != null && DialogProgress.dialog.isShowing()) {
                        DialogProgress.dialog.dismiss();
                        // Clearing the field makes the next showWithMessage or showGif build a
                        // fresh dialog instead of reusing the dismissed one.
                        DialogProgress.dialog = null;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    public static DialogProgress showGifProgress(final Context context, int gifId) {
        dialog = new DialogProgress(context, R.style.common_RDialog);
        dialog.setContentView(R.layout.common_dialog_progress_gif);
        // setGif later looks up this same iv_gif view in the held dialog.
        ImageView mImageView = (ImageView) dialog.findViewById(R.id.iv_gif);
        GlideUtils.withContext(context)
                .asGif()
                .load(gifId)
                .into(mImageView);

        android.view.Window glwindow = dialog.getWindow();
        WindowManager.LayoutParams lp = glwindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        lp.width = screenWidth * 2 / 3;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (DialogProgress.dialog != null && DialogProgress.dialog.isShowing()) {
                        DialogProgress.dialog.dismiss();
                        DialogProgress.dialog = null;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    // 按返回键时关闭对话框并结束 activity；canable 未使用
    public static DialogProgress showProgressWithActivity(final Context context, boolean canable, final Activity activity) {
        dialog = new DialogProgress(context, R.style.common_RDialog);
        dialog.setContentView(R.layout.common_dialog_progress);
        android.view.Window glwindow = dialog.getWindow();
        WindowManager.LayoutParams lp = glwindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        lp.width = screenWidth * 2 / 3;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (DialogProgress.dialog != null && DialogProgress.dialog.isShowing()) {
                        DialogProgress.dialog.dismiss();
                        DialogProgress.dialog = null;
                        // The activity is finished only when the held dialog was showing at the
                        // moment Back was pressed.
                        activity.finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    public static void dismissProgress() {
        // Does nothing when no dialog is held. Afterwards the next show call builds a new dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // 在已显示的 GIF 对话框中加载新的图片
    public static void setGif(Context context, int imageId) {
        if (dialog != null) {
            // When the held dialog's layout has no iv_gif view, the lookup returns null and
            // nothing is loaded.
            ImageView gifiamge = dialog.findViewById(R.id.iv_gif);
            if (gifiamge != null) {
                ImageLoader2.loadResourceImage(context, imageId, gifiamge);
            }
        }
    }

    public static void showGif(Context context, int gifId) {
        // An already held dialog is shown as it is, keeping its earlier image; gifId is used only
        // when a new dialog is built.
        if (dialog == null) {
           dialog =  showGifProgress(context,gifId);
        }
        dialog.show();
    }
    public static void showWithMessage(Context context, String message) {
        // The message is applied only when a new dialog is built. A dialog that is already held is
        // shown with its old text.
        if(dialog == null){
            dialog = showProgress(context);
            dialog.setMessage(message);
        }
        dialog.show();
    }
    public static void showWithMessageAndActivity(Context context, String message, boolean canable, Activity activity) {
        if(dialog == null){
            dialog = showProgressWithActivity(context, canable, activity);
            dialog.setMessage(message);
        }
        // Skips show() when the dialog is already showing, whereas showWithMessage calls it every
        // time.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public static void showUploading(Context context){
        // Same as showWithMessage, using the localized uploading text as the message.
        showWithMessage(context, AppPreferences.getInstance().getStringById(R.string.uploading_photo_point));
    }

    public DialogProgress setMessage(CharSequence message) {
        // Looks the label up in the static dialog, not in this instance, and returns that dialog.
        // This is why the callers invoke it right after assigning the field.
        tvLoading = (TextView) dialog.findViewById(R.id.tv_loading);
        if (tvLoading != null) {
            tvLoading.setText(message);
        }
        return dialog;
    }
}
