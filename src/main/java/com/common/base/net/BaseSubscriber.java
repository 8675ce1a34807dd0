/*
 * Adapts an RxJava Observer to a SubscriberView callback interface so a screen can show loading,
 * receive failures as numeric codes and learn of completion. onSubscribe hands the Disposable to
 * an optional listener, then calls onStart when progress is shown; subclasses supply onNext.
 * Either terminal event calls view.onComplete, hides loading when progress is shown, then drops
 * the view so any later terminal call returns at once.
 */
package com.common.base.net;

import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.util.LogUtils;

import io.reactivex.Observer;

public abstract class BaseSubscriber<T> implements Observer<T> {

    /**
     * Defaults to true, so the one-argument constructor shows progress.
     */
    private boolean showProgress = true;

    private Consumer<io.reactivex.disposables.Disposable> disposableRef;

    private SubscriberView view;

    public BaseSubscriber(SubscriberView view, boolean showProgress) {
        this.view = view;
        this.showProgress = showProgress;
    }

    public BaseSubscriber(SubscriberView view) {
        this.view = view;
    }

    /**
     * Code 2114 is forwarded without a message; every other code is reported as 2115 with the
     * exception's message, so the original code is not passed on.
     */
    private void dispatchError(ErrorHandler.ApiException apiException) {
        if (apiException.code == 2114) {
            view.onFailed(2114, null);
        } else {
            view.onFailed(2115, apiException.message);
        }
    }

    /**
     * 提供让外部监听disposable的入口
     * @param disposableRef disposable Ref
     */
    public void setDisposable(Consumer<io.reactivex.disposables.Disposable> disposableRef) {
        // Must be set before subscription, since onSubscribe reads it only once.
        this.disposableRef = disposableRef;
    }

    @Override
    public void onComplete() {
        if (view == null) return;
        view.onComplete();
        if (showProgress) {
            view.hideLoading();
        }
        view = null;
    }

    @Override
    public void onError(Throwable t) {

        if (view == null) return;
        view.onComplete();
        if (t == null) {
            // A null throwable is reported as 2111 and nothing is logged.
            view.onFailed(2111, null);
        } else {
            if (t instanceof ErrorHandler.ApiException) {
                ErrorHandler.ApiException apiException = (ErrorHandler.ApiException) t;
                dispatchError(apiException);
            } else {
                // Other throwables are converted to ApiException first, so both branches reach
                // dispatchError.
                dispatchError(ErrorHandler.toApiException(t));
            }
            LogUtils.log(t.getMessage());
        }

        if (showProgress) {
            view.hideLoading();
        }
        view = null;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

        // The listener receives the Disposable before the view check, even when the view is null.
        if (disposableRef != null)
            disposableRef.accept(disposable);

        if (view == null) {
            LogUtils.log("BaseSubscriber mView == null ");
            onError(null);
            return;
        }
        if (showProgress) {
            view.onStart();
        }
    }


    /**
     * Ignores every callback, giving a non-null view when no screen needs updates.
     */
    public static class NoOpView implements SubscriberView {
        @Override
        public void onStart() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void onFailed(int errorCode, String message) {

        }

        @Override
        public void onComplete() {

        }
    }

    public interface SubscriberView {
        void onStart();

        void hideLoading();

        void onFailed(int errorCode, String message);

        void onComplete();
    }
}
