/*
 * Stand-in for the meeting SDK's PreMeetingServiceListener (see PreMeetingService): the results of
 * scheduling, editing, deleting and listing meetings (0 = done).
 */
package us.zoom.sdk;

import java.util.List;

public interface PreMeetingServiceListener {
    void onScheduleMeeting(int result, long meetingUniqueId);

    void onUpdateMeeting(int result, long meetingUniqueId);

    void onDeleteMeeting(int result);

    void onListMeeting(int result, List<Long> meetingList);

    void onGetInviteEmailContent(int result, long meetingUniqueId, String content);
}
