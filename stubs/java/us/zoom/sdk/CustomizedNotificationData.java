/*
 * Stand-in for the meeting SDK's CustomizedNotificationData (see ZoomSDK): the app's own text for
 * the in-meeting notification. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Empty here, unlike the SDK's class, which carries the notification's settings.
 */
public class CustomizedNotificationData {
}
