/*
 * Stand-in for the meeting SDK's InstantMeetingOptions (see MeetingService.startInstantMeeting).
 */
package us.zoom.sdk;

public class InstantMeetingOptions extends MeetingOptions {
}
