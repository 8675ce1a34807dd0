/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.login.ZmMultiFactorAuthActivity (a vendor
 * binary that can't be had; see us.zoom.sdk.ZoomSDK): the screen of a sign-in's second factor. It
 * shows ZmMultiFactorAuthView for the PTAppProtos.MultiFactorAuth in its intent (EXTRA_AUTH),
 * switches it between the ways of getting a code, and waits for PTApp's answer to a code the view
 * sent: confirmed, it finishes with RESULT_OK; refused, the view shows the code is invalid.
 */
package com.belrozo.videobox.login;

import android.os.Bundle;

import com.belrozo.videobox.login.view.ZmMultiFactorAuthView;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.app.ZMActivity;

public class ZmMultiFactorAuthActivity extends ZMActivity implements PTApp.MultiFactorAuthListener {

    public static final String EXTRA_AUTH = "multiFactorAuth";

    PTAppProtos.MultiFactorAuth auth;
    private ZmMultiFactorAuthView authView;
    private boolean confirming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = (PTAppProtos.MultiFactorAuth) getIntent().getSerializableExtra(EXTRA_AUTH);
        authView = new ZmMultiFactorAuthView(this, auth);
        if (savedInstanceState != null) {
            authView.restoreState(savedInstanceState);
        }
        setContentView(authView);
        PTApp.getInstance().addMultiFactorAuthListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        authView.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        PTApp.getInstance().removeMultiFactorAuthListener(this);
        super.onDestroy();
    }

    public void showSmsView() {
        authView.onTypeChanged(2);
    }

    public void showRecoveryCodeView() {
        authView.onTypeChanged(4);
    }

    public void showAuthAppView() {
        authView.onTypeChanged(1);
    }

    /** A code is on its way: the view turns to entering it. */
    public void onCodeSent(int type) {
        authView.setIsVerify(type);
    }

    /** The view's code was taken; PTApp's answer follows. */
    public void onConfirmSent() {
        confirming = true;
    }

    @Override
    public void onMultiFactorAuthResult(String token, boolean verified) {
        if (!confirming || !token.equals(auth.getToken())) {
            return;
        }
        confirming = false;
        if (verified) {
            setResult(RESULT_OK);
            finish();
        } else {
            authView.showInvalidCodeError();
        }
    }
}
