/*
 * Forwards toast requests unchanged to ToastUtils.showToast with the given context and message.
 */
package com.common.base.view.widget.dialog2;

import android.content.Context;

import com.galbetra.android.lib.util.ToastUtils;

public class ToastHelper {

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }

}
