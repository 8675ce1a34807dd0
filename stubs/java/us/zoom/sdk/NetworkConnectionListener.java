/*
 * Stand-in for the meeting SDK's NetworkConnectionListener (see ZoomSDK): requests for proxy
 * credentials and certificate checks, which the stand-in, opening no connections, never makes.
 */
package us.zoom.sdk;

public interface NetworkConnectionListener {
    void onProxySettingNotification(ProxySettingHandler handler);

    void onSSLCertVerifyNotification(SSLCertVerificationHandler handler);
}
