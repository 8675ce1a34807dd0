/*
 * Presenter that runs one page request through subscribeResponse and forwards each unwrapped
 * result to the view with the page and pageSize captured at call time. The showLoading flag is
 * passed to each new subscriber.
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
 *     desc   : 公共列表
 * </pre>
 */
public class PagedListPresenter<T> extends BasePresenter<PagedListContract.View2> implements PagedListContract.Presenter<T> {

    /**
     * Read when each subscriber is built, so setShowLoading affects only later loadPage calls.
     */
    private boolean showLoading = true;

    public PagedListPresenter(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public PagedListPresenter() {

    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public ApiService getScheduler() {
        // Returns the shared service from the ApiClient singleton.
        return ApiClient.getInstance().getService();
    }

    @Override
    public void loadPage(Observable<BaseResponse<T>> observable, int page, int pageSize) {
        // This presenter is passed as the subscriber's SubscriberView, so loading, completion and
        // failure go through the BasePresenter callbacks.
        subscribeResponse(observable, new BaseSubscriber<T>(this,showLoading) {
            @Override
            public void onNext(T data) {
                view.showData(data, page, pageSize);
            }
        });
    }
}
