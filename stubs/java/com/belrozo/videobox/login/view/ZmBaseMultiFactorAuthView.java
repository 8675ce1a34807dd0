/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.login.view.ZmBaseMultiFactorAuthView (a
 * vendor binary that can't be had; see us.zoom.sdk.ZoomSDK): the base of the second-factor view.
 * It holds what the check allows (from PTAppProtos.MultiFactorAuth), the type shown (1 auth app,
 * 2 text message, 3 phone call, 4 recovery code) and sends codes through PTApp, telling the
 * ZmMultiFactorAuthActivity that hosts it once a code is on its way.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrozo.videobox.login.ZmMultiFactorAuthActivity;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.util.ZMLog;

public abstract class ZmBaseMultiFactorAuthView extends FrameLayout {

    protected PTAppProtos.MultiFactorAuth multiFactorAuth;
    protected String token;
    protected String phoneNumber;
    protected int mfaType;
    protected boolean showOtherOptions;
    protected boolean smsEnabled;
    protected boolean phoneCallEnabled;
    protected boolean recoveryCodeEnabled;
    protected boolean authAppEnabled;

    /** Starts on the auth app when there is one, else on the phone, else on a recovery code. */
    public ZmBaseMultiFactorAuthView(Context context, PTAppProtos.MultiFactorAuth auth) {
        super(context);
        multiFactorAuth = auth;
        token = auth.getToken();
        phoneNumber = auth.getPhoneNumber();
        smsEnabled = auth.getPhoneSet();
        phoneCallEnabled = auth.getPhoneSet();
        recoveryCodeEnabled = auth.getRecoveryCodeEnabled();
        authAppEnabled = auth.getAuthAppEnabled();
        mfaType = authAppEnabled ? 1 : smsEnabled ? 2 : 4;
    }

    /** From a layout: no check yet, so nothing is offered. */
    public ZmBaseMultiFactorAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onTypeChanged(int type) {
        mfaType = type;
    }

    public abstract void updateLayout();

    protected void sendVerifyCode(int type) {
        int result = PTApp.getInstance().sendMultiFactorAuthCode(token, type);
        ZMLog.i("ZmBaseMultiFactorAuthView", "sendVerifyCode: type %d result %d", type, result);
        if (result == 0 && getContext() instanceof ZmMultiFactorAuthActivity) {
            ((ZmMultiFactorAuthActivity) getContext()).onCodeSent(type);
        }
    }
}
