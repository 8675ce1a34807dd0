/*
 * Callback contract for network prompts, in which the SDK handlers passed in let the receiver
 * answer certificate checks and proxy credential requests.
 */
package com.fenratia.zhumu;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.ProxySettingHandler;
import us.zoom.sdk.SSLCertVerificationHandler;

public interface ZHUMUNetworkConnectionListener extends IListener {
    /**
     * 要求为 HTTPS 连接验证SSL证书
     */
    void onSSLCertVerifyNotification(SSLCertVerificationHandler handler);

    /**
     * 要求为 HTTPS 连接提供proxy代理服务用户名和密码
     */

    void onProxySettingNotification(ProxySettingHandler handler);

}
