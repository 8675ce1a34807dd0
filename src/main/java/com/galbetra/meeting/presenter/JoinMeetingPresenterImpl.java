/*
 * Answers join requests locally and loads meeting details from the API, reporting both to the view
 * through callbacks.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.model.meeting.JoinMeetingBodyBean;
import com.common.base.model.meeting.JoinMeetingResultBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.meeting.contract.JoinMeetingContract;

public class JoinMeetingPresenterImpl extends BasePresenter<JoinMeetingContract.JoinMeetingView>
        implements JoinMeetingContract.JoinMeetingPresenter {

    /**
     * The request bean is ignored and no network call is made; the view gets a freshly constructed
     * result bean synchronously, before this method returns.
     */
    @Override
    public void joinMeeting(JoinMeetingBodyBean bean) {
        // 不请求接口，直接返回空结果
        view.onJoinResult(new com.common.base.model.meeting.JoinMeetingResultBean());
    }

    @Override
    public void loadMeetingDetail(String meetingId) {
        subscribeResponse(getApiService().findMeeting(meetingId), new BaseSubscriber<MeetingItemBean>(this) {
            @Override
            public void onNext(@NonNull MeetingItemBean bean) {
                view.onMeetingLoaded(bean);
            }

            // Errors skip the base handler and the view receives null instead, so onMeetingLoaded
            // must treat null as a failed load.
            @Override
            public void onError(Throwable e) {
                view.onMeetingLoaded(null);
            }
        });
    }
}
