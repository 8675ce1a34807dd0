/*
 * Declares the pre-meeting operations and listener registration that ZHUMUPreMeetingServiceImpl
 * fulfils by delegating to the SDK, with results reported through ZHUMUPreMeetingServiceListener.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.IDirectShareServiceHelper;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;

public interface ZHUMUPreMeetingService {

    MeetingItem createScheduleMeetingItem();

    PreMeetingService.ScheduleOrEditMeetingError editMeeting(MeetingItem meetingItem);

    /**
     * Delete and list report ZHUMU error enums, while schedule and edit keep the SDK's
     * ScheduleOrEditMeetingError.
     */
    ZHUMUMobileRTCSDKError deleteMeeting(long uniqueId);

    ZHUMUMobileRTCSDKError listMeeting();

    MeetingItem getMeetingItemByUniqueId(long uniqueId);

    PreMeetingService.ScheduleOrEditMeetingError scheduleMeeting(MeetingItem meetingItem);

    boolean isDisabledPMI();

    IDirectShareServiceHelper getDirectShareService();

    void addListener(ZHUMUPreMeetingServiceListener listener);

    void removeListener(ZHUMUPreMeetingServiceListener listener);
}
