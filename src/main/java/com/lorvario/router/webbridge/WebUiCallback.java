/*
 * UI hooks that WebJsHandler passes raw page JSON to, called only when a callback was supplied and
 * on the bridge's thread.
 */
package com.lorvario.router.webbridge;

/**
 *
 * WebView的JsBridge中的ui相关回调
 */

public interface WebUiCallback {
    /**
     * 加载标题的按钮
     */
    void setHeaderButtons(String menuButtonsDataJson);

    /**
     * 加载分享或确认
     */
    void syncState(String menuButtonsDataJson);

    /**
     * 加载分享或确认
     */
    void showMenuButtons(String menuButtonsDataJson);

    void menuButtonsWithBadge(String menuButtonsDataJson);
}
