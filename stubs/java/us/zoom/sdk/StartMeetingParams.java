/*
 * Stand-in for the meeting SDK's StartMeetingParams (see MeetingService.startMeetingWithParams):
 * the meeting to start, by number or by its personal link name.
 */
package us.zoom.sdk;

public class StartMeetingParams {
    public String meetingNo;
    public String vanityID;
}
