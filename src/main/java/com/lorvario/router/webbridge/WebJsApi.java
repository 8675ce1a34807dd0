/*
 * Lists the calls a web page can make into the native app. Each call takes the page's raw JSON
 * text as a single String. WebJsForwarder implements this interface by passing every call to a
 * delegate and supplies the @JavascriptInterface annotation the page needs to reach it. WebView
 * runs these methods on its own background thread, so any implementation that touches views or
 * starts activities must post that work to the UI thread, as WebJsHandler does with runOnUiThread.
 */
package com.lorvario.router.webbridge;

/**
 * WebView的JsBridge接口。
 * 实现本接口的方法必须加上@JavascriptInterface，因为这些方法是由web调用的。
 */

public interface WebJsApi {


    /**
     * 判断本地是否已经下载过指定 URL 的资源
     *
     * @param checkDownloadedResDataJson : {
     *                                   url:资源地址
     *                                   }
     */
    void checkDownloadedRes(String checkDownloadedResDataJson);

    /**
     * 检查机器是否安装指定 APP
     *
     * @param checkWebInstalledDataJson : key: 检查的 APP 包名
     *                                  callBackDataJson : {
     *                                  result: true
     *                                  }
     */
    void checkInstalledApp(String checkWebInstalledDataJson);

    /**
     * 指定tag名的网页，关闭本页前打开的tag名网页
     */
    void closeWebPageByTag(String closeWebTagDataJson);

    /**
     * 主动下载app更新
     *
     * @param webDownLoadDataJson
     *                            {
     *                            url:"http://path/a.apk",
     *                            version:"1.0",
     *                            }
     */
    void downLoadYsyApp(String webDownLoadDataJson);

    /**
     * 通知原生客户端关闭这个页面
     */
    void finishWeb();

    /**
     * 获取当前APP版本号
     */
    void getDZJVersion(String webDownLoadDataJson);

    /**
     * 通知原生客户端执行特殊处理
     */
    void informNativeExecuteFunction(String nativeFunctionDataJson);

    /**
     * 调用硬件特性
     *
     * @param hardwareDataJson : {
     *                         type: 'scanCode'
     *                         }
     */
    void invokeHardwareFeatures(String hardwareDataJson);

    /**
     * 当前页面向native请求加载数据。
     */
    void loadNativeData(String loadDataJson);


    /**
     * 加载分享或确认徽标按钮（带徽标）
     */
    void menuButtonsWithBadge(String menuButtonsDataJson);

    /**
     * 加载右侧按钮
     */
    void moreMenu(String menuButtonsDataJson);

    /**
     * 通知原生在页面恢复时重新加载当前页面。
     */
    void needReload(String refreshDataJson);

    /**
     * 特殊处理，不用
     */
    void onMedBrainReady();

    /**
     * 连接医生云端
     */
    void openDoctorCloudApp(String consultationDataJson);

    /**
     * Takes the same link payload as redirectApp. In WebJsHandler the two differ only in that
     * pushAppUrl leaves the web page open, while redirectApp also closes it.
     */
    void pushAppUrl(String pushAppUrlDataJson);

    /**
     * 重定向到其它app页面
     *
     * @param pushAppUrlDataJson : {
     *                           url: 跳转链接
     *                           }
     */
    void redirectApp(String pushAppUrlDataJson);

    /**
     * 发表病例的标志
     *
     * @param releaseCaseDataJson ：{
     *                            caseId:'1001-22-3-1'
     *                            }
     */
    void releaseCase(String releaseCaseDataJson);

    /**
     * In WebJsHandler this call stores the page's callback, which nativeCallWeb later uses to push
     * data from native code into the page.
     */
    void reloadData(String reloadDataJson);

    /**
     * 加载分享或确认
     */
    void setHeaderButtons(String menuButtonsDataJson);

    void setPageTag(String data);

    /**
     * 打开分享页
     */
    void share(String shareDataJson);

    /**
     * 加载分享或确认(不带徽标)
     */
    void showMenuButtons(String menuButtonsDataJson);

    /**
     * 加载分享或确认
     */
    void syncState(String menuButtonsDataJson);

    /**
     * Android 启动微信登录，返回登录微信的微信信息
     */
    void wxLogin();
}
