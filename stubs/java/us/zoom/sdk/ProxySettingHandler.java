/*
 * Stand-in for the meeting SDK's ProxySettingHandler (see ZoomSDK): the request to enter a proxy's
 * user name and password. The stand-in opens no connections, so it never raises one. The app's
 * code only names the type.
 */
package us.zoom.sdk;

public interface ProxySettingHandler {
}
