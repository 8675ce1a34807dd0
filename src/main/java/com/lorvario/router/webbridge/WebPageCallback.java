/*
 * Native actions a page may request: close itself, fetch a meeting token, or start WeChat login.
 */
package com.lorvario.router.webbridge;

public interface WebPageCallback {

    /**
     * 关闭页面
     */
    void finishWeb();


    /**
     * 获取会议token
     */
    void getMeetingToken(String tokenId);


    /**
     * Android 启动微信登录，返回登录微信的微信信息
     */
    void wxLogin();
}
