/*
 * Pairs the join-meeting view with its presenter: joinMeeting answers through onJoinResult, and
 * loadMeetingDetail answers through onMeetingLoaded. The presenter methods return nothing, so
 * results reach the screen only through these view callbacks.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.meeting.JoinMeetingBodyBean;
import com.common.base.model.meeting.JoinMeetingResultBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 加入会议页面契约
 *
 */
public interface JoinMeetingContract {

    interface JoinMeetingView extends BaseView {
        /** 加入结果 */
        void onJoinResult(JoinMeetingResultBean bean);
        /** 会议详情 */
        void onMeetingLoaded(MeetingItemBean bean);
    }

    interface JoinMeetingPresenter extends Presenter<JoinMeetingView> {
        /** 加入会议（无网络请求） */
        void joinMeeting(JoinMeetingBodyBean bean);
        /** 加载会议详情 */
        void loadMeetingDetail(String meetingId);
    }
}
