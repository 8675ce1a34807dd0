/*
 * Puts plain text on the system clipboard through ClipboardManager, then shows a toast announcing
 * that the copy succeeded.
 */
package com.galbetra.android.lib.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        ToastUtils.showToast(context, "复制成功");
    }
}
