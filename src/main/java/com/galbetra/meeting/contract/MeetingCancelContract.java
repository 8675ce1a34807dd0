/*
 * Pairs the cancel-meeting view and presenter. The presenter fetches one meeting by id for display
 * and cancels it by the same id, calling onMeetingFetched and onMeetingCancelled on success.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 取消会议页面契约
 *
 */
public interface MeetingCancelContract {

    interface MeetingCancelView extends BaseView {
        /** 会议详情加载完成 */
        void onMeetingFetched(MeetingItemBean bean);
        /** 取消会议成功 */
        void onMeetingCancelled();
    }

    interface MeetingCancelPresenter extends Presenter<MeetingCancelView> {
        /** 获取会议详情 */
        void fetchMeeting(String meetingId);
        /** 取消会议 */
        void cancelMeeting(String meetingId);
    }
}
