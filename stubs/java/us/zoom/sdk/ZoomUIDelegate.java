/*
 * Stand-in for the meeting SDK's ZoomUIDelegate (see ZoomSDK): the app's hooks into the meeting
 * screens. The app's code only names the type.
 */
package us.zoom.sdk;

public interface ZoomUIDelegate {
}
