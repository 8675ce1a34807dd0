/*
 * Base presenter that runs RxJava requests for an attached BaseView and ties its loading and error
 * display to subscriber callbacks. The subscribe helpers give each BaseSubscriber a method
 * reference that adds its Disposable to one lazily created CompositeDisposable, which detachView
 * clears. onStart shows loading and onFailed shows the error, both only while a view is attached.
 * onComplete raises a counter, and hideLoading only reaches the view once that counter reaches
 * getLoadThreshold. subscribeZip waits for two responses and merges them into one result.
 */
package com.lorvario.router.base;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiClient;
import com.common.base.net.ApiService;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.RxUtils;
import com.common.base.util.callback.Consumer;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements Presenter<T>, BaseSubscriber.SubscriberView {

    protected T view;
    // RxJava添加订阅后，返回的Disposable集合
    protected CompositeDisposable disposables;
    /**
     * Counts onComplete calls since creation or the last resetLoadCount; hideLoading compares it
     * with getLoadThreshold.
     */
    private long completedCount;

    /**
     * 添加订阅信息
     */
    private void trackSubscription(Disposable subscription) {
        addDisposable(subscription);
    }

    /**
     * Same as trackSubscription; each subscribe helper passes its own reference, and every one of
     * them lands in the same disposables set.
     */
    private void trackSubscriptionB(Disposable subscription) {
        addDisposable(subscription);
    }

    private void trackSubscriptionC(Disposable subscription) {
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
            // clear() rather than dispose() cancels every tracked subscription but leaves the
            // composite usable, so a later attachView plus new requests can still add to it.
            disposables.clear();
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
        // Example: with the default threshold of 1, the first onComplete lets hiding through. A
        // subclass returning 2 keeps the loading view after one completion (1 < 2) and hides it
        // after the second. Only resetLoadCount lowers the count, so once the threshold is reached
        // every later call hides.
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
        // The view is cleared before disposal so callbacks that still arrive fail the hasView
        // checks instead of reaching a detached view.
        view = null;
        disposeAll();
    }

    /**
     * 操作绑定对象
     */
    protected void addDisposable(Disposable disposable) {
        // Created on first use; disposeAll tolerates it still being null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);//添加订阅对象
    }

    /**
     * 单个结果
     *
     * @param observable 方法请求
     * @param subscriber 订阅
     * @param <T>        模型
     */
    protected <T> void subscribeResponse(Observable<BaseResponse<T>> observable, BaseSubscriber<T> subscriber) {
        // Any Disposable the subscriber hands to this callback joins disposables, so detachView
        // cancels the request.
        subscriber.setDisposable(this::trackSubscription);
        observable
                .compose(RxUtils.ioMainObservable())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber);
    }

    protected <T> void subscribeResponseWithKey(Observable<BaseResponse<T>> observable, BaseSubscriber<T> subscriber, Consumer<String> mValueChange) {
        subscriber.setDisposable(this::trackSubscriptionB);
        observable
                .compose(RxUtils.ioMainObservable())
                .compose(RxUtils.handleResponseWithMessage(mValueChange))
                .subscribe(subscriber);
    }

    /**
     * 多结果合并后一起返回
     *
     * @param observable1 方法1
     * @param observable2 方法2
     * @param combiner    合并方法，可以为空，为空时不发送结果，只通知完成
     * @param subscriber  订阅
     * @param <T>         返回结果
     * @param <K>         方法1返回结果
     * @param <V>         方法2返回结果
     */
    protected <T, K, V> void subscribeZip(Observable<BaseResponse<K>> observable1, Observable<BaseResponse<V>> observable2, Combiner<T, K, V> combiner, BaseSubscriber<T> subscriber) {
        subscriber.setDisposable(this::trackSubscriptionC);
        // zip pairs the first unwrapped item of each request; if either completes without an item,
        // the combiner is never called and only completion reaches the subscriber.
        Observable
                .zip(
                        observable1
                                .compose(RxUtils.ioMainObservable())
                                .compose(RxUtils.handleResponse()),
                        observable2.compose(RxUtils.ioMainObservable())
                                .compose(RxUtils.handleResponse()),
                        new io.reactivex.functions.BiFunction<K, V, Observable<T>>() {
                            @Override
                            public Observable<T> apply(K k, V v) throws Exception {
                                // A null combiner yields an empty Observable, so the subscriber
                                // sees completion with no onNext.
                                if (combiner != null) {
                                    return Observable.just(combiner.combine(k, v));
                                }
                                return Observable.empty();
                            }
                        }
                )
                .flatMap(o -> o)
                .subscribe(subscriber);
    }

    protected ApiService getApiService() {
        return ApiClient.getInstance().getService();
    }

    /**
     * Number of onComplete calls that must happen before hideLoading reaches the view; override
     * when several requests share one loading indicator.
     */
    protected long getLoadThreshold() {
        return 1;
    }
}
