/*
 * Receives the pre-meeting results relayed by ZHUMUPreMeetingServiceImpl, each carrying the SDK's
 * int error code unchanged.
 */
package com.fenratia.zhumu;

import java.util.List;

public interface ZHUMUPreMeetingServiceListener {
    void onDeleteMeeting(int errorCode);
    void onGetInviteEmailContent(int errorCode, long meetingId, String inviteEmailContent);
    void onListMeeting(int errorCode, List<Long> list);
    void onScheduleMeeting(int errorCode, long uniqueId);
    void onUpdateMeeting(int errorCode, long uniqueId);
}
