/*
 * Stand-in for the meeting SDK's InMeetingNotificationHandle (see ZoomSDK): the app's handler for
 * a tap on the in-meeting notification. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface InMeetingNotificationHandle {
}
