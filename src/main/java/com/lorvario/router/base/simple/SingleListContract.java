/*
 * Contract pair for a single, unpaged request: the presenter loads one response and the view
 * receives the unwrapped data once.
 */
package com.lorvario.router.base.simple;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.view.base.BaseView;

import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 公共列表
 * </pre>
 */
public interface SingleListContract {
    interface Presenter<T> extends com.common.base.view.base.Presenter<SingleListContract.View2> {
        ApiService getScheduler();

        /**
         * Takes the full request; no paging parameters are tracked.
         */
        void loadSingle(Observable<BaseResponse<T>> observable);

    }


    interface View2<T> extends BaseView {
        /**
         * Receives the unwrapped response body, with no page information.
         */
        void showData(T wrapper);

    }
}
