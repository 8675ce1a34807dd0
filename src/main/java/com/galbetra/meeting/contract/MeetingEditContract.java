/*
 * Pairs the meeting edit view and presenter, which serve both new and existing meetings.
 * submitMeeting and updateMeeting take the same post body and answer through onMeetingSaved and
 * onMeetingUpdated respectively, while fetchCount answers through onCountLoaded.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 编辑会议页面契约
 *
 */
public interface MeetingEditContract {

    interface MeetingEditView extends BaseView {

        /** 新建会议保存成功 */
        void onMeetingSaved(MeetingItemBean bean);

        /** 会议数量加载完成 */
        void onCountLoaded(Integer count);

        /** 编辑会议更新成功 */
        void onMeetingUpdated(MeetingItemBean bean);
    }

    interface MeetingEditPresenter extends Presenter<MeetingEditView> {

        /** 更新会议 */
        void updateMeeting(CreateMeetingPostBody body);

        /** 新建会议 */
        void submitMeeting(CreateMeetingPostBody body);

        /** 加载会议数量 */
        void fetchCount();
    }
}
