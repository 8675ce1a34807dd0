package com.lorvario.router.base;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiClient;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.RxUtils;
import com.common.base.util.callback.Consumer;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import d.a.b0;
import d.a.u0.b;
import d.a.u0.c_2;

/**
 * Holds at most one view, records every subscription so detachView can cancel them, and counts
 * completed requests to decide when the loading indicator may be hidden.
 */
public class BasePresenter<T extends BaseView> implements Presenter<T>, BaseSubscriber.SubscriberView {

    protected T view;
    // RxJava添加订阅后，返回的Disposable集合
    protected b disposables;
    /**
     * Incremented on every onComplete and reset only by resetLoadCount; compared with
     * getLoadThreshold in hideLoading.
     */
    private long completedCount;

    /**
     * 添加订阅信息
     */
    private void trackSubscription(c_2 subscription) {
        addDisposable(subscription);
    }

    private void trackSubscriptionB(c_2 subscription) {
        addDisposable(subscription);
    }

    private void trackSubscriptionC(c_2 subscription) {
        addDisposable(subscription);
    }

    private boolean hasView() {
        return view != null;
    }

    public void resetLoadCount() {
        completedCount = 0;
    }

    /**
     * 取消事件订阅
     */
    protected void disposeAll() {
        if (disposables != null) {
            disposables.e();
        }

    }

    @Override
    public void onStart() {
        if (hasView()) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // With a threshold of 2, the first completed request leaves the indicator showing and the
        // second hides it. Once the count is reached, every later call hides it until
        // resetLoadCount runs.
        if (hasView() && completedCount >= getLoadThreshold()) {
            view.hideLoading();
        }
    }

    @Override
    public void onFailed(int errorNo, String message) {
        if (hasView()) {
            view.showError(errorNo, message);
        }
    }

    public interface Combiner<T, K, V> {
        /**
         * Combine the two values to produce a single value.
         *
         * @param a the first value
         * @param b the second value
         * @return the composed value
         */
        T combine(K a, V b);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        completedCount++;
    }


    @Override
    public void detachView() {
        // The view is cleared before disposing, so onStart, hideLoading and onFailed do nothing
        // from here on.
        view = null;
        disposeAll();
    }

    /**
     * 操作绑定对象
     */
    protected void addDisposable(c_2 disposable) {
        // Created on first use, so disposeAll does nothing if no subscription was ever added.
        if (disposables == null) {
            disposables = new b();
        }
        disposables.b(disposable);//添加订阅对象
    }

    /**
     * 单个结果
     *
     * @param observable 方法请求
     * @param subscriber 订阅
     * @param <T>        模型
     */
    protected <T> void subscribeResponse(b0<BaseResponse<T>> observable, BaseSubscriber<T> subscriber) {
        // Registers the subscription with this presenter so that detachView cancels it.
        subscriber.setDisposable(this::trackSubscription);
        observable
                .r0(RxUtils.ioMainObservable())
                .r0(RxUtils.handleResponse())
                .b(subscriber);
    }

    protected <T> void subscribeResponseWithKey(b0<BaseResponse<T>> observable, BaseSubscriber<T> subscriber, Consumer<String> mValueChange) {
        subscriber.setDisposable(this::trackSubscriptionB);
        observable
                .r0(RxUtils.ioMainObservable())
                .r0(RxUtils.handleResponseWithMessage(mValueChange))
                .b(subscriber);
    }

    /**
     * 多结果合并后一起返回
     *
     * @param observable1 方法1
     * @param observable2 方法2
     * @param combiner    合并方法，可以为空，为空时返回<b>null</b>
     * @param subscriber  订阅
     * @param <T>         返回结果
     * @param <K>         方法1返回结果
     * @param <V>         方法2返回结果
     */
    protected <T, K, V> void subscribeZip(b0<BaseResponse<K>> observable1, b0<BaseResponse<V>> observable2, Combiner<T, K, V> combiner, BaseSubscriber<T> subscriber) {
        subscriber.setDisposable(this::trackSubscriptionC);
        // Each source applies ioMainObservable and handleResponse on its own before the two
        // results are combined.
        b0
                .W7(
                        observable1
                                .r0(RxUtils.ioMainObservable())
                                .r0(RxUtils.handleResponse()),
                        observable2.r0(RxUtils.ioMainObservable())
                                .r0(RxUtils.handleResponse()),
                        new d.a.x0.c_2<K, V, T>() {
                            @Override
                            public T apply(K k, V v) throws Exception {
                                if (combiner != null) {
                                    return combiner.combine(k, v);
                                }
                                return null;
                            }
                        }
                )
                .b(subscriber);
    }

    protected ApiService getScheduler2() {
        return ApiClient.getInstance().getService();
    }

    /**
     * Number of onComplete calls needed before hideLoading hides the view's indicator. Override it
     * when one screen starts several requests.
     */
    protected long getLoadThreshold() {
        return 1;
    }
}
