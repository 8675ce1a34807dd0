/*
 * RxJava helpers for the network layer: transformers that move work to the io scheduler and
 * results to the main thread, transformers that unwrap a BaseResponse into its data or fail with a
 * BusinessException, and a main-thread timer callback. Both response transformers end with
 * ErrorResumeFunction, so every error leaving them, whether raised from the server message or from
 * the network, passes through ErrorHandler.toApiException. just and justFlowable build minimal
 * single-value sources, which flatMap uses for the success case.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.net.ErrorHandler;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    /**
     * Emits t and completes synchronously on each subscribe; if the observer's onNext or
     * onComplete throws, that exception is delivered to the same observer's onError.
     */
    public static <T> ObservableSource<T> just(final T t) {
        return new ObservableSource<T>() {
            @Override
            public void subscribe(Observer<? super T> observer) {
                try {
                    observer.onNext(t);
                    observer.onComplete();
                } catch (Exception ex) {
                    observer.onError(ex);
                }
            }
        };
    }

    /**
     * Reactive Streams counterpart of just, with the same emit-then-complete order and the same
     * error routing.
     */
    public static <T> Publisher<T> justFlowable(final T t) {
        return new Publisher<T>() {
            @Override
            public void subscribe(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(t);
                    subscriber.onComplete();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        };
    }


    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResponse() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream
                        .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseResponse<T> t) throws Exception {
                                // Any non-empty message makes the response a failure whatever its
                                // code, e.g. code 0 with message "done" still becomes a
                                // BusinessException; only an empty or null message lets data
                                // through.
                                if (!TextUtils.isEmpty(t.message)) {
                                    return Observable.error(new ErrorHandler.BusinessException(t.code, t.message));
                                }
                                return just(t.data);
                            }
                        })
                        .onErrorResumeNext(new ErrorResumeFunction<T>());
            }
        };
    }

    /**
     * Same as handleResponse, but the message goes to messageConsumer before the error is raised;
     * the consumer runs inside flatMap, on whatever thread the upstream emits on.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResponseWithMessage(final Consumer<String> messageConsumer) {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream
                        .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseResponse<T> t) throws Exception {
                                if (!TextUtils.isEmpty(t.message)) {
                                    if (messageConsumer != null) {
                                        messageConsumer.accept(t.message);
                                    }
                                    return Observable.error(new ErrorHandler.BusinessException(t.code, t.message));
                                }
                                return just(t.data);
                            }
                        })
                        .onErrorResumeNext(new ErrorResumeFunction<T>());
            }
        };
    }

    /**
     * 使数据的处理在io线程中，而接收数据则在Main线程中
     *
     * @param <T> 具体的数据类型
     * @return 返回一个Observable的转换器
     */
    public static <T> ObservableTransformer<T, T> ioMainObservable() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // unsubscribeOn(io) moves the disposal work to the io scheduler rather than the
                // thread that calls dispose.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            }
        };

    }

    /**
     * Single version of ioMainObservable, with the same three scheduler steps.
     */
    public static <T> SingleTransformer<T, T> ioMainSingle() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };

    }

    /**
     * Maps every throwable, including the BusinessException raised above, through
     * ErrorHandler.toApiException and re-emits the result as an error.
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {

        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {

            return Observable.error(ErrorHandler.toApiException(throwable));
        }
    }

    /**
     * The timer emits 0L once after delay milliseconds; the callback runs on the main thread and
     * errors are only printed. Disposing the returned Disposable before the delay elapses cancels
     * the callback.
     */
    public static Disposable scheduleCallback(long delay, final Consumer<Long> callback) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .compose(ioMainObservable())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        callback.accept(aLong);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
