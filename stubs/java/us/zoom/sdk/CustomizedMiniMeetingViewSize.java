/*
 * Stand-in for the meeting SDK's CustomizedMiniMeetingViewSize (see ZoomSDK): the size of the
 * minimized meeting window. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Empty here, unlike the SDK's class, which carries the window's dimensions.
 */
public class CustomizedMiniMeetingViewSize {
}
