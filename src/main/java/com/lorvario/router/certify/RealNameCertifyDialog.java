/*
 * Gates actions that need real-name certification. It reads the doctor's current status string
 * and, if certified, runs the caller's task at once. Otherwise it prompts according to the status.
 * The public overloads differ only in the message and callbacks they pass to showRealNameDialog.
 */
package com.lorvario.router.certify;

import android.content.Context;

import com.common.base.app.AppPreferences;
import com.common.base.util.SpanHelper;
import com.common.base.util.callback.Task;
import com.common.base.util.lookup.DoctorRoleUtils;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.ToastUtils;

public class RealNameCertifyDialog extends PopupDialogs {
    /**
     * Shows the default hint with a span range of 6 to 10 colored orange by SpanHelper; no
     * callbacks are attached.
     */
    public static void showRealNameHint(Context context) {
        showRealNameDialog(context, SpanHelper.orangeSpan(context, realNameHint, 6, 10), null, null);
    }

    /**
     * The certified task runs only if the status is already CERTIFIED; none of the prompt buttons
     * run it.
     */
    public static void showRealNameHintThen(Context context, Task certified) {
        showRealNameDialog(context, SpanHelper.orangeSpan(context, realNameHint, 6, 10), certified, null);
    }

    public static void showRealNameMessage(Context context, CharSequence message, Task certified) {
        showRealNameDialog(context, message, certified, null);
    }

    /**
     * Statuses are compared ignoring case against literals, so a null status matches none of them.
     * A null message falls back to realNameHint. On NOTCERTIFY, OK opens the certification choice;
     * on REJECTED, OK opens photo re-application, and either then runs certifyingRejected.
     * CERTIFYING only shows a toast. Any other status shows nothing and runs no task.
     */
    public static void showRealNameDialog(Context context, CharSequence message, Task certified, Task certifyingRejected) {
        String realNameStatus = DoctorRoleUtils.getRealNameStatus();

        if ("CERTIFIED".equalsIgnoreCase(realNameStatus)) {
            if (certified != null) {
                certified.call();
            }
            return;
        }

        if (message == null) {
            message = realNameHint;
        }

        if ("NOTCERTIFY".equalsIgnoreCase(realNameStatus)) {
            PopupDialogs.showMessageDialog(context
                    , message
                    , AppPreferences.getInstance().getStringById(R.string.common_cancel), new ActionCallback() {
                        // Cancel only closes the dialog; no callback runs.
                        @Override
                        protected void doInvoke(Object... args) {

                        }
                    }
                    , AppPreferences.getInstance().getStringById(R.string.common_ok), new ActionCallback() {
                        @Override
                        protected void doInvoke(Object... args) {
                            AppRouter.getResolver().openCertifyChoose(context);
                            if (certifyingRejected != null) certifyingRejected.call();
                        }
                    });
        } else if ("CERTIFYING".equalsIgnoreCase(realNameStatus)) {
            ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.real_name_certifing_hint));
        } else if ("REJECTED".equalsIgnoreCase(realNameStatus)) {
            PopupDialogs.showMessageDialog(context
                    , message
                    , AppPreferences.getInstance().getStringById(R.string.common_cancel), new ActionCallback() {
                        @Override
                        protected void doInvoke(Object... args) {

                        }
                    }
                    , AppPreferences.getInstance().getStringById(R.string.common_ok), new ActionCallback() {
                        @Override
                        protected void doInvoke(Object... args) {
                            AppRouter.getResolver().openApplyCertifyPhoto(context);
                            if (certifyingRejected != null) certifyingRejected.call();
                        }
                    });
        }
    }

    /**
     * Resolved once at class initialization; used as the default message when none is given.
     */
    public static final String realNameHint = AppPreferences.getInstance().getStringById(R.string.current_operation_need_real_name_certified_please_to_certify);

}
