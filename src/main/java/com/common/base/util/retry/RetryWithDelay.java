/*
 * RxJava retryWhen handler that resubscribes a failed source after a fixed delay, up to a maximum
 * number of retries, then passes the last error downstream. Each error on the attempts stream is
 * mapped either to a one-shot timer, which triggers a resubscription, or to an error that ends
 * retrying.
 */
package com.common.base.util.retry;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 描述：rxjava retry with delay
 */

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts failures for this instance and is never reset, so reusing one instance across
     * subscriptions shares a single retry budget.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(
                        new Function<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> apply(final Throwable throwable) {
                                // With maxRetries 2, the first and second failures each wait
                                // retryDelayMillis and retry, and the third fails through; with
                                // maxRetries 0 the first failure fails through at once.
                                if (++retryCount <= maxRetries) {
                                    // When this Observable calls onNext, the original
                                    // Observable will be retried (i.e. re-subscribed).
                                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                                }
                                // Emitting this error ends the retry stream, so the source's error
                                // reaches the subscriber.
                                return Observable.error(throwable);
                            }
                        }
                );
    }
}
