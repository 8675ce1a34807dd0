/*
 * Fetches a meeting by id and cancels it by id, each through one API subscription whose success is
 * forwarded to the matching view callback. Failures are left to the base subscriber, because
 * neither subscription overrides onError.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.model.meeting.CancelMeetingBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.meeting.contract.MeetingCancelContract;

public class MeetingCancelPresenterImpl extends BasePresenter<MeetingCancelContract.MeetingCancelView>
        implements MeetingCancelContract.MeetingCancelPresenter {

    @Override
    public void fetchMeeting(String meetingId) {
        subscribeResponse(getApiService().getMeeting(meetingId), new BaseSubscriber<MeetingItemBean>(this) {
            @Override
            public void onNext(@NonNull MeetingItemBean bean) {
                view.onMeetingFetched(bean);
            }
        });
    }

    @Override
    public void cancelMeeting(String meetingId) {
        // The cancel body pairs the id with the fixed string CREATED; the string response is
        // discarded, and only completion is reported to the view.
        subscribeResponse(getApiService().cancelMeeting(new com.common.base.model.meeting.CancelMeetingBody(meetingId, "CREATED")),
                new BaseSubscriber<String>(this) {
                    @Override
                    public void onNext(@NonNull String s) {
                        view.onMeetingCancelled();
                    }
                });
    }
}
