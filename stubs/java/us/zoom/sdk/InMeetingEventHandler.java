/*
 * Stand-in for the meeting SDK's InMeetingEventHandler (see ZoomSDK): the answer the app gives to
 * a meeting's request (password, display name, closing another meeting). The stand-in never asks.
 * The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface InMeetingEventHandler {
}
