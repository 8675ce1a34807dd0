/*
 * MVP view contract for a content container that shows loading, empty, error or content states,
 * plus title and message display. loadData hands a Callback to the view, and the view reports
 * results, failures, progress and completion back through it.
 */
package com.common.base.http;

import com.galbetra.android.lib.mvp.BaseView;

/**
 * 对整个内容容器的Mvp定义
 */

public interface ContentView extends BaseView {

    /**
     * 页面加载中
     *
     * @param loading
     */
    void setLoading(boolean loading);

    /**
     * 重新加载
     *
     * @param url      地址
     * @param callback 回调
     */
    void loadData(String url, ContentView.Callback callback);

    /**
     * 展示信息
     *
     * @param message
     * @param type
     */
    void showMessage(String message, int type, String id);

    void showTitle(String title);

    void showError(String error);

    void showEmpty(String message);

    void setState(int type);

    void setCallback(ContentView.Callback callback);

    /**
     * The TYPE_ constants are plain int codes, spaced apart (7, 8, 9, 10, 13, 18), so a new code
     * must avoid these values to stay distinguishable.
     */
    public interface Callback {

        /**
         * 正在加载
         */
        int TYPE_LOADING = 0x0007;

        /**
         * 内容为空
         */
        int TYPE_EMPTY = 0x0008;

        /**
         * 出现异常
         */
        int TYPE_ERROR = 0x0009;

        /**
         * 网络异常
         */
        int TYPE_NETWORK = 0x000A;
        /**
         * 有内容，出现其他异常
         */
        int TYPE_CONTENT = 0x000D;

        /**
         * 其他异常
         */
        int TYPE_OTHER = 0x0012;

        void onResult(int result, int errCode);

        void onFailure(String result, int errCode, int eventId);

        void onFinish();

        void onProgress(String result, int itemCount, int count);

        void onEvent(int id, Object... args);
    }
}
