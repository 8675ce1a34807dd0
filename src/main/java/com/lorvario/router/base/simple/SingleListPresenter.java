/*
 * Presenter that runs one unpaged request through subscribeResponse and hands each unwrapped
 * result to the view's showData. Unlike the paged presenter, showLoading can only be chosen at
 * construction.
 */
package com.lorvario.router.base.simple;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiClient;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.lorvario.router.base.BasePresenter;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 单列表
 * </pre>
 */
public class SingleListPresenter<T> extends BasePresenter<SingleListContract.View2> implements SingleListContract.Presenter<T> {

    /**
     * Passed to every subscriber this presenter creates; defaults to true.
     */
    private boolean showLoading = true;

    public SingleListPresenter(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public SingleListPresenter() {

    }

    @Override
    public ApiService getScheduler() {
        return ApiClient.getInstance().getService();
    }

    @Override
    public void loadSingle(Observable<BaseResponse<T>> observable) {
        // The presenter itself acts as the SubscriberView, routing loading, completion and errors
        // through BasePresenter.
        subscribeResponse(observable, new BaseSubscriber<T>(this, showLoading) {
            @Override
            public void onNext(T data) {
                view.showData(data);
            }
        });
    }
}
