/*
 * Receives WeChat's callbacks. onCreate lets the SDK parse the incoming intent and report it
 * through onReq or onResp, then finishes at once so no screen stays open.
 */
package com.lorvario.meeting.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.common.base.event.WXEntryEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its answers to this screen; a sign-in answer is posted as a WXEntryEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxLoginHelper.APP_ID, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The one-time code and errCode go together to EventBus listeners, and errCode tells
            // success apart from cancel or denial. Other response types are ignored.
            EventBus.getDefault().post(new WXEntryEvent(((SendAuth.Resp) resp).code, resp.errCode));
        }
    }
}
