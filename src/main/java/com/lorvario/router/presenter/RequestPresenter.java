/*
 * A generic presenter. It subscribes to a paged request through BasePresenter.subscribeResponse
 * and hands each emitted value to the attached view, together with the page index and size it was
 * called with.
 */
package com.lorvario.router.presenter;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiClient;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;
import com.lorvario.router.contract.RouterContract;

import io.reactivex.Observable;

public class RequestPresenter<T> extends BasePresenter<RouterContract.ResultView> implements RouterContract.RequestView<T> {

    /**
     * This flag is handed to BaseSubscriber for each request. It defaults to true unless the
     * boolean constructor turns it off.
     */
    private boolean showLoading = true;

    public RequestPresenter() {

    }

    public RequestPresenter(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public ApiService getService() {
        // The API service comes from the shared ApiClient singleton each time this is called.
        return ApiClient.getInstance().getService();
    }

    @Override
    public void request(Observable<BaseResponse<T>> observable, int pageIndex, int pageSize) {
        subscribeResponse(observable, new BaseSubscriber<T>(this,showLoading) {

            @Override
            public void onNext(T t) {
                // The page index and size are captured from the call and echoed back, so the view
                // can tell which page this result belongs to.
                view.onResult(t,pageIndex,pageSize);
            }
        });
    }
}
