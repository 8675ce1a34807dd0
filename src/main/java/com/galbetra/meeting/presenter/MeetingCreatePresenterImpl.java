/*
 * Submits a create-meeting body to the API and hands the meeting bean the server returns to the
 * view through onMeetingCreated. Errors go only through the base subscriber, since onError is not
 * overridden.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.meeting.contract.MeetingCreateContract;

public class MeetingCreatePresenterImpl extends BasePresenter<MeetingCreateContract.MeetingCreateView>
        implements MeetingCreateContract.MeetingCreatePresenter {

    @Override
    public void createMeeting(CreateMeetingPostBody body) {
        subscribeResponse(getApiService().createMeeting(body), new BaseSubscriber<MeetingItemBean>(this) {
            @Override
            public void onNext(@NonNull MeetingItemBean bean) {
                view.onMeetingCreated(bean);
            }
        });
    }
}
