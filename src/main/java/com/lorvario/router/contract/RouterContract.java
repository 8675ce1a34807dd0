/*
 * Contract for paged requests. A presenter runs an Observable of BaseResponse with a page index
 * and size, and a view receives the unwrapped result with those same page values.
 */
package com.lorvario.router.contract;

import com.common.base.model.BaseResponse;
import com.common.base.net.ApiService;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import io.reactivex.Observable;

public class RouterContract {

    public interface RequestView<T> extends Presenter<ResultView> {
        void request(Observable<BaseResponse<T>> observable, int pageIndex, int pageSize);

        ApiService getService();
    }

    public interface ResultView<T> extends BaseView {

        void onResult(T t, int pageIndex, int pageSize);
    }
}
