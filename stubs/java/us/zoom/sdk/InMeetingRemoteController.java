/*
 * Stand-in for the meeting SDK's InMeetingRemoteController (see ZoomSDK): remote control of a
 * shared screen. The stand-in has none. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface InMeetingRemoteController {
}
