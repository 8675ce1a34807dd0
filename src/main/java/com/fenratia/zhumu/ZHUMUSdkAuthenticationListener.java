package com.fenratia.zhumu;

import us.zoom.androidlib.util.IListener;

/**
 * Zoom authentication listener, application can receive the callback when authentication
 * process changed.
 */
public interface ZHUMUSdkAuthenticationListener extends IListener {
    /**
     * It indicates that the login user's auth identity is expired.
     */
    public void onZhuMuAuthIdentityExpired();

    /**
     * It indicates that the login user's identity is expired, user needs to login again.
     */
    public void onZhuMuIdentityExpired();
    /**
     * Host can receive this callback when user login or login process failed.
     *
     * If login failed, use the result value to track the reason for the failure.
     */
    public void onZhuMuSDKLoginResult(long result);
    /**
     * Host can receive this callback when user logout or logout process failed.
     *
     * If logout failed, use the result value to track the reason for the failure.
     */
    public void onZhuMuSDKLogoutResult(long result);
}
