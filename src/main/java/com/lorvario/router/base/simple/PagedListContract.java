/*
 * Contract pair for paged lists: the presenter sends a page request, and the view receives the
 * unwrapped data together with the page and pageSize it was asked for.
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
public interface PagedListContract {

    interface Presenter<T> extends com.common.base.view.base.Presenter<View2> {

        ApiService getScheduler();

        void loadPage(Observable<BaseResponse<T>> observable, int page, int pageSize);

    }

    interface View2<T> extends BaseView {
        /**
         * page and pageSize echo the request so the view can tell a first page from a load more.
         */
        void showData(T data, int page, int pageSize);
    }
}
