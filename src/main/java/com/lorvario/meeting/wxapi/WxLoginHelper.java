/*
 * Sends a WeChat sign-in request with the app id that WXEntryActivity also uses; WXEntryActivity
 * later reports the outcome of the sign-in itself.
 */
package com.lorvario.meeting.wxapi;

import android.content.Context;
import android.os.Bundle;

import com.common.base.event.WXEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Route "wxLogin": asks WeChat to sign the user in. The answer comes back through WXEntryActivity
 * as a WXEntryEvent.
 */
public class WxLoginHelper {

    public static final String APP_ID = "wx_meeting_app";

    public static void loginWeChat(Context context, Bundle bundle) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // sendReq returns false when the request cannot be handed to WeChat. In that case a
        // WXEntryEvent with an empty code and ERR_SENT_FAILED is posted at once, so listeners
        // waiting for an answer still get one.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new WXEntryEvent("", BaseResp.ErrCode.ERR_SENT_FAILED));
        }
    }
}
