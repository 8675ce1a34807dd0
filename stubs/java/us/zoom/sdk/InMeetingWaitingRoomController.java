/*
 * Stand-in for the meeting SDK's InMeetingWaitingRoomController (see ZoomSDK): the waiting room.
 * The stand-in's meetings have none. The app's code only names the type.
 */
package us.zoom.sdk;

public interface InMeetingWaitingRoomController {
}
