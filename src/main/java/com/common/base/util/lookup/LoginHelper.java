/*
 * Handles the side effects of sign-in and sign-out. login stores the tokens, clears the WebView
 * cache, and asks UserInfoManager to refresh the profile; only when that refresh calls back does
 * it notify AuthCallback, post LoginEvent and run the success task.
 */
package com.common.base.util.lookup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.base.app.AppPreferences;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.net.ApiManager;
import com.common.base.util.callback.Task;
import com.common.base.util.RxUtils;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.webview.WebViewManager;
import com.galbetra.android.lib.util.NotificationHelper;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {

    /**
     * The event goes through RxUtils.ioMainObservable, so LoginEvent is delivered on the scheduler
     * that transformer selects; a null profile skips both the notification and the event.
     */
    private static void handleLogin(@NonNull Context context, DoctorInfo doctorInfo) {
        if (doctorInfo != null) {
            AuthCallback.getInstance().notifyLogin(doctorInfo.getUserId());
            Observable.create(emitter -> emitter.onNext(doctorInfo))
                    .compose(RxUtils.ioMainObservable())
                    .subscribe(doctor -> EventBus.getDefault().post(new LoginEvent()));
        }
    }

    public static void login(Context context, String userToken, String runAsToken, Task loginSuccess, Task loginFailed) {
        // Only a null context or token counts as failure; the failure task then runs at once and
        // nothing is stored.
        if (context != null && userToken != null) {
            AppPreferences.getInstance().saveToken(userToken);
            AppPreferences.getInstance().setRunAsToken(runAsToken);
            WebViewManager.clearCache(context.getApplicationContext(), ApiManager.getApiProvider().getBaseUrl());
            UserInfoManager.getInstance().refreshDoctorInfo(doctorInfo -> {
                // Reads the profile back from the manager rather than from the callback argument;
                // loginSuccess runs even when that profile is null.
                DoctorInfo dInfo = UserInfoManager.getInstance().getDoctorInfo();
                handleLogin(context, dInfo);
                if (loginSuccess != null) {
                    loginSuccess.call();
                }
            });
        } else {
            if (loginFailed != null) {
                loginFailed.call();
            }
        }
    }

    public static void logout(Context context, boolean isLost) {
        AuthCallback.getInstance().notifyLogout();
        // 退出登录同时clear全部通知
        NotificationHelper.cancelNotification(context);
        // Both login and this path post LoginEvent, so subscribers must check the login state
        // themselves to tell sign-in from sign-out.
        if (!isLost) {
            AppPreferences.getInstance().logout();
            EventBus.getDefault().post(new LoginEvent());
            EventBus.getDefault().post(new ExitEvent());
        }
    }

}
