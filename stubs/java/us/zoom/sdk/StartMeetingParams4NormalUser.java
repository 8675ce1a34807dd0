/*
 * Stand-in for the meeting SDK's StartMeetingParams4NormalUser (see
 * MeetingService.startMeetingWithParams): a meeting started by the signed-in account.
 */
package us.zoom.sdk;

public class StartMeetingParams4NormalUser extends StartMeetingParams {
}
