/*
 * Pairs the create-meeting view and presenter: createMeeting takes the post body, and on success
 * the view receives the resulting meeting bean through onMeetingCreated.
 */
package com.galbetra.meeting.contract;

import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * 创建会议页面契约
 *
 */
public interface MeetingCreateContract {

    interface MeetingCreateView extends BaseView {
        /** 创建成功 */
        void onMeetingCreated(MeetingItemBean bean);
    }

    interface MeetingCreatePresenter extends Presenter<MeetingCreateView> {
        /** 创建会议 */
        void createMeeting(CreateMeetingPostBody body);
    }
}
