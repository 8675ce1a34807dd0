package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;

import com.galbetra.meeting.view.activity.ChangePassWordActivity;
import com.galbetra.meeting.view.activity.ConfigInstantMeetingActivity;
import com.galbetra.meeting.view.activity.ConfigJoinMeetingActivity;
import com.galbetra.meeting.view.activity.ConfigScheduleMeetingActivity;
import com.galbetra.meeting.view.activity.HistoryInfoActivity;
import com.galbetra.meeting.view.activity.HistoryListActivity;
import com.galbetra.meeting.view.activity.MeetingInfoActivity;
import com.galbetra.meeting.view.activity.MyMeetingListActivity;

/**
 * Routes whose screens are not in the build yet (or not in the tree) are opened as a plain
 * activity, so a run can read the intent the app started. A route the app maps is left alone.
 */
public final class TestRoutes {

    private TestRoutes() {
    }

    public static void ensure(Context context, String... routes) {
        for (String route : routes) {
            if (Routers.resolve(context, "dzj://" + route) == null) {
                Routers.map(route, Activity.class, null, new ExtraTypes());
            }
        }
    }

    /**
     * RouterMapping_meeting's routes but "webview" (a plain activity here), until that table is in
     * the build: its WebActivity is not yet.
     */
    public static void meetingScreens(Context context) {
        if (Routers.resolve(context, "dzj://myMeetingList") != null) {
            return;
        }
        Routers.map("configScheduleMeeting", ConfigScheduleMeetingActivity.class, null, new ExtraTypes());
        Routers.map("peopleCenter/setting/changePassWord", ChangePassWordActivity.class, null, new ExtraTypes());
        Routers.map("historyInfo", HistoryInfoActivity.class, null, new ExtraTypes());
        Routers.map("meetingHistory", HistoryListActivity.class, null, new ExtraTypes());
        Routers.map("configInstantMeeting", ConfigInstantMeetingActivity.class, null, new ExtraTypes());
        Routers.map("myMeetingList", MyMeetingListActivity.class, null, new ExtraTypes());
        Routers.map("meetingInfo", MeetingInfoActivity.class, null, new ExtraTypes());
        Routers.map("configJoinMeeting", ConfigJoinMeetingActivity.class, null, new ExtraTypes());
        ensure(context, "webview");
    }
}
