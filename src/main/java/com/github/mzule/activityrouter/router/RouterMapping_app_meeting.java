/*
 * Registers four route names with Routers. One is handled by a static method and three by activity
 * classes. Every entry gets its own ExtraTypes with no transfer set.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

import com.lorvario.meeting.view.AdvertActivity;
import com.lorvario.meeting.view.LaunchActivity;
import com.lorvario.meeting.view.MainActivity;
import com.lorvario.meeting.wxapi.WxLoginHelper;

public final class RouterMapping_app_meeting {

  public static final void map() {
    ExtraTypes extraTypes_0 = new ExtraTypes();
    extraTypes_0.setTransfer(null);
    // Passes no activity class; instead, the MethodInvoker forwards the caller's context and
    // bundle to WxLoginHelper.loginWeChat.
    Routers.map("wxLogin", null, new MethodInvoker() {
      @Override public void invoke(Context context, Bundle bundle) {
        WxLoginHelper.loginWeChat(context, bundle);
      }
    }, extraTypes_0);
    // MainActivity
    ExtraTypes extraTypes_1 = new ExtraTypes();
    extraTypes_1.setTransfer(null);
    Routers.map("main", MainActivity.class, null, extraTypes_1);
    // LaunchActivity
    ExtraTypes extraTypes_2 = new ExtraTypes();
    extraTypes_2.setTransfer(null);
    Routers.map("launch", LaunchActivity.class, null, extraTypes_2);
    // AdvertActivity
    ExtraTypes extraTypes_3 = new ExtraTypes();
    extraTypes_3.setTransfer(null);
    Routers.map("advert", AdvertActivity.class, null, extraTypes_3);
  }
}
