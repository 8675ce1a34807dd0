/*
 * Opens UrlConfig.Urls.LOGIN in a web view with a push-from-bottom transition: always, only when
 * showDoctorIdentificationFlow is on, or only when the device is not marked.
 */
package com.lorvario.router.certify;

import android.app.Activity;

import com.common.base.app.AppPreferences;
import com.common.base.url.UrlConfig;
import com.common.base.util.AppConfig;
import com.lorvario.router.R;

public class PushBottomExit {

    public static void exitBottom(Activity activity){
        WebRouter.openWebView(activity, UrlConfig.Urls.LOGIN);
        // Applied right after the page is started, so the new screen uses the bottom slide.
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    public static void exitBottomIfEnabled(Activity activity){
        if(AppConfig.getInstance().showDoctorIdentificationFlow){
            WebRouter.openWebView(activity,UrlConfig.Urls.LOGIN);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

    public static void exitBottomIfGuest(Activity activity){
        // Skipped when isDeviceMarked returns true.
        if(!AppPreferences.getInstance().isDeviceMarked()){
            WebRouter.openWebView(activity,UrlConfig.Urls.LOGIN);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
