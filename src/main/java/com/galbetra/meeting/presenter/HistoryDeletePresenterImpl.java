/*
 * Loads a single attended meeting by id and removes it from the history by posting a participant
 * update built from the same id, forwarding each success to the view.
 */
package com.galbetra.meeting.presenter;

import androidx.annotation.NonNull;

import com.common.base.model.meeting.DeleteHistoryBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.meeting.contract.HistoryDeleteContract;

public class HistoryDeletePresenterImpl extends BasePresenter<HistoryDeleteContract.HistoryDeleteView>
        implements HistoryDeleteContract.HistoryDeletePresenter {

    @Override
    public void fetchHistoryItem(String id) {
        // The loaded bean goes to the view unchanged; failures are left to the base subscriber,
        // since onError is not overridden.
        subscribeResponse(getApiService().getAttendedMeeting(id), new BaseSubscriber<MeetingItemBean>(this, false) {
            @Override
            public void onNext(@NonNull MeetingItemBean bean) {
                view.onHistoryItemLoaded(bean);
            }
        });
    }

    @Override
    public void deleteHistory(String id) {
        // The id is wrapped in a DeleteHistoryBody; the string response is discarded, and
        // completion alone triggers onHistoryDeleted.
        subscribeResponse(getApiService().updateMeetingParticipant(new com.common.base.model.meeting.DeleteHistoryBody(id)),
            new BaseSubscriber<String>(this) {
                @Override
                public void onNext(@NonNull String s) {
                    view.onHistoryDeleted();
                }
            });
    }
}
