/*
 * Implements the phone change flow by subscribing view callbacks to two API calls; response
 * payloads are ignored, and only success or failure is forwarded to the view.
 */
package com.galbetra.meeting.presenter;

import com.common.base.model.peoplecenter.ChangePhoneBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.meeting.contract.ChangePhoneContract;

public class ChangePhonePresenterImpl extends BasePresenter<ChangePhoneContract.ChangePhoneView>
        implements ChangePhoneContract.ChangePhonePresenter {

    @Override
    public void getCode() {
        subscribeResponse(getApiService().requestResetPassword(""), new BaseSubscriber<Object>(this) {
            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, so onCodeFailed reaches the view only after
                // whatever the subscriber does by default.
                super.onError(e);
                view.onCodeFailed();
            }

            @Override
            public void onNext(Object o) {
                view.onCodeSent();
            }
        });
    }

    @Override
    public void updatePhone(ChangePhoneBody body) {
        subscribeResponse(getApiService().resetPassword(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // Only success reaches the view here; a failed update goes through the inherited
                // error handling alone, since onError is not overridden.
                view.onPhoneChanged();
            }
        });
    }
}
