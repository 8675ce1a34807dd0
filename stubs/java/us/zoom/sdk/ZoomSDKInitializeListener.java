/*
 * Stand-in for the meeting SDK's ZoomSDKInitializeListener (see ZoomSDK): the result of
 * ZoomSDK.initialize.
 */
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
