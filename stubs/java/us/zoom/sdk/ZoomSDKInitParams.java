/*
 * Stand-in for the meeting SDK's ZoomSDKInitParams (see ZoomSDK): what ZoomSDK.initialize is given.
 */
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String domain;
    public String appKey;
    public String appSecret;
    public boolean enableLog;
    public int logSize;
}
