/*
 * Stand-in for the meeting SDK's InMeetingChatMessage (see ZoomSDK): one chat message in a
 * meeting. The stand-in carries no chat. The app's code only names the type.
 */
package us.zoom.sdk;

/**
 * Empty here, unlike the SDK's class, which carries the message's sender, receiver and content.
 */
public class InMeetingChatMessage {
}
