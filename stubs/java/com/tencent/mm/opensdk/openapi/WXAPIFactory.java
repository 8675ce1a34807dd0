/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): it plays the WeChat app's
 * part of a sign-in. When the app is registered with an id and WeChat (com.tencent.mm) is installed
 * on the device, a SendAuth request is answered as WeChat answers it: by starting the app's
 * <package>.wxapi.WXEntryActivity with the answer, an authorisation code for the "snsapi_userinfo"
 * scope, or ERR_AUTH_DENIED for any other scope. handleIntent reads that answer back. It plays
 * WeChat's server too: each code is issued for the WeChat account signed in on the device
 * (signInOnDevice; with none the user cancels, ERR_USER_CANCEL), and the app's server exchanges a
 * code, once, for that account (exchangeCode).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";

    /** The WeChat account signed in on the device, null for none. */
    private static volatile String deviceAccount;
    /** The codes issued and not yet exchanged, with the account each was issued for. */
    private static final Map<String, String> issuedCodes = new ConcurrentHashMap<>();

    private WXAPIFactory() {
    }

    /** A WeChat account signs in on the device, as its user does in the WeChat app (null signs out). */
    public static void signInOnDevice(String account) {
        deviceAccount = account;
    }

    /** WeChat's server: the account a code was issued for, once; null for an unknown, used or empty code. */
    public static String exchangeCode(String code) {
        return code == null ? null : issuedCodes.remove(code);
    }

    /**
     * appId and checkSignature are ignored here, so sendReq works only after registerApp; in the
     * SDK, checkSignature asks it to verify the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String registeredAppId;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            if (TextUtils.isEmpty(appId)) {
                return false;
            }
            registeredAppId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than SendAuth.Req gives false here, while the SDK also sends other
            // requests, such as SendMessageToWX.Req for sharing.
            if (registeredAppId == null || !isWXAppInstalled() || !(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Req auth = (SendAuth.Req) req;
            Intent answer = new Intent();
            answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            answer.putExtra(EXTRA_TRANSACTION, req.transaction);
            answer.putExtra(EXTRA_STATE, auth.state);
            String account = deviceAccount;
            if (account == null) {
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            } else if ("snsapi_userinfo".equals(auth.scope)) {
                String code = UUID.randomUUID().toString().replace("-", "");
                issuedCodes.put(code, account);
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_CODE, code);
            } else {
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
