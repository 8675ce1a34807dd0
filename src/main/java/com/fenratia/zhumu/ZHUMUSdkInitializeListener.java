package com.fenratia.zhumu;

/**
 * SDK initialization listener. Application registers this listener before initializing the SDK.
 * After calling initialize Sdk, SDK will call this listener to notify application with given
 * response code of initialize sdk.
 */
public interface ZHUMUSdkInitializeListener {
    /**
     * Called with the result of SDK initialization.
     *
     * @param errorCode          if {@link ZoomError#ZOOM_ERROR_SUCCESS}, the init SDKService is success,
     *                           otherwise init SDK service failed.
     * @param internalErrorCode 	    if error code is not success,
     *                          app can read this parameter to get more
     *                          information on the error.
     */
    public void onZHUMUSdkInitializeResult(int errorCode, int internalErrorCode);
    /**
     * It indicates that the login user's auth identity is expired.
     */
    public void onZHUMUAuthIdentityExpired();
}
