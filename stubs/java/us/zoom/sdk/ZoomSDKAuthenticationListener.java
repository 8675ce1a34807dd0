/*
 * Stand-in for the meeting SDK's ZoomSDKAuthenticationListener (see ZoomSDK): login and logout
 * results (0 = done) and the expiry of a signed-in identity.
 */
package us.zoom.sdk;

public interface ZoomSDKAuthenticationListener {
    void onZoomSDKLoginResult(long result);

    void onZoomSDKLogoutResult(long result);

    void onZoomIdentityExpired();

    void onZoomAuthIdentityExpired();
}
