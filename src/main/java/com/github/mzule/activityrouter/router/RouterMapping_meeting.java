/*
 * Registers nine route names with Routers. Each is bound to an activity class, passes no method
 * invoker and has its own ExtraTypes whose transfer is null. Route names often differ from class
 * names, so find an entry by its string rather than by its class.
 */
package com.github.mzule.activityrouter.router;

import com.galbetra.meeting.view.activity.ChangePassWordActivity;
import com.galbetra.meeting.view.activity.ConfigInstantMeetingActivity;
import com.galbetra.meeting.view.activity.ConfigJoinMeetingActivity;
import com.galbetra.meeting.view.activity.ConfigScheduleMeetingActivity;
import com.galbetra.meeting.view.activity.HistoryInfoActivity;
import com.galbetra.meeting.view.activity.HistoryListActivity;
import com.galbetra.meeting.view.activity.MeetingInfoActivity;
import com.galbetra.meeting.view.activity.MyMeetingListActivity;
import com.galbetra.meeting.view.activity.WebActivity;

public final class RouterMapping_meeting {

  public static final void map() {
    // ConfigScheduleMeetingActivity
    ExtraTypes extraTypes_0 = new ExtraTypes();
    extraTypes_0.setTransfer(null);
    Routers.map("configScheduleMeeting", ConfigScheduleMeetingActivity.class, null, extraTypes_0);
    // ChangePassWordActivity
    ExtraTypes extraTypes_1 = new ExtraTypes();
    extraTypes_1.setTransfer(null);
    // This is the only multi-segment path here; the full string, slashes included, is the
    // registered name.
    Routers.map("peopleCenter/setting/changePassWord", ChangePassWordActivity.class, null, extraTypes_1);
    // HistoryInfoActivity
    ExtraTypes extraTypes_2 = new ExtraTypes();
    extraTypes_2.setTransfer(null);
    Routers.map("historyInfo", HistoryInfoActivity.class, null, extraTypes_2);
    // HistoryListActivity
    ExtraTypes extraTypes_3 = new ExtraTypes();
    extraTypes_3.setTransfer(null);
    // The route is named meetingHistory, not after HistoryListActivity, so callers must use this
    // string.
    Routers.map("meetingHistory", HistoryListActivity.class, null, extraTypes_3);
    // ConfigInstantMeetingActivity
    ExtraTypes extraTypes_4 = new ExtraTypes();
    extraTypes_4.setTransfer(null);
    Routers.map("configInstantMeeting", ConfigInstantMeetingActivity.class, null, extraTypes_4);
    // MyMeetingListActivity
    ExtraTypes extraTypes_5 = new ExtraTypes();
    extraTypes_5.setTransfer(null);
    Routers.map("myMeetingList", MyMeetingListActivity.class, null, extraTypes_5);
    // WebActivity
    ExtraTypes extraTypes_6 = new ExtraTypes();
    extraTypes_6.setTransfer(null);
    // The name webview opens WebActivity; its lowercase form differs from the class name.
    Routers.map("webview", WebActivity.class, null, extraTypes_6);
    // MeetingInfoActivity
    ExtraTypes extraTypes_7 = new ExtraTypes();
    extraTypes_7.setTransfer(null);
    Routers.map("meetingInfo", MeetingInfoActivity.class, null, extraTypes_7);
    // ConfigJoinMeetingActivity
    ExtraTypes extraTypes_8 = new ExtraTypes();
    extraTypes_8.setTransfer(null);
    Routers.map("configJoinMeeting", ConfigJoinMeetingActivity.class, null, extraTypes_8);
  }
}
