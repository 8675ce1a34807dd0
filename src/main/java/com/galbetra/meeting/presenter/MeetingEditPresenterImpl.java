/*
 * Backs the edit screen with three independent API subscriptions. Update and create take the same
 * post body but call different endpoints and different view callbacks, and a count fetch returns
 * an integer. None overrides onError, so failures are handled only by the base subscriber.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.meeting.contract.MeetingEditContract;

public class MeetingEditPresenterImpl extends BasePresenter<MeetingEditContract.MeetingEditView>
        implements MeetingEditContract.MeetingEditPresenter {

    @Override
    public void updateMeeting(CreateMeetingPostBody body) {
        subscribeResponse(getApiService().updateMeeting(body), new BaseSubscriber<MeetingItemBean>(this) {
            @Override
            public void onNext(@NonNull MeetingItemBean bean) {
                view.onMeetingUpdated(bean);
            }
        });
    }

    @Override
    public void submitMeeting(CreateMeetingPostBody body) {
        // Unlike updateMeeting, this posts to the create endpoint and answers through
        // onMeetingSaved.
        subscribeResponse(getApiService().createMeeting(body), new BaseSubscriber<MeetingItemBean>(this) {
            @Override
            public void onNext(@NonNull MeetingItemBean bean) {
                view.onMeetingSaved(bean);
            }
        });
    }

    @Override
    public void fetchCount() {
        // The integer from getMaxMeetingTime is forwarded to onCountLoaded as is.
        subscribeResponse(getApiService().getMaxMeetingTime(), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(@NonNull Integer count) {
                view.onCountLoaded(count);
            }
        });
    }
}
