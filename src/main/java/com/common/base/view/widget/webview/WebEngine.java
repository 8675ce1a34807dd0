/*
 * Abstracts the web view that DZJWebWithTitleView drives: loading and navigation, pause, resume
 * and destroy, fullscreen, file-chooser results and saved state. Events come back through the
 * WebViewCallBack given to setWebViewCallBack, and WebViewManager supplies the instances.
 */
package com.common.base.view.widget.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public interface WebEngine {

    void addJavascriptInterface(Object object, String name);

    void loadUrl(String url);

    void setWebViewCallBack(WebViewCallBack callBack);

    void onPause();

    void pauseTimers();

    /**
     * Goes one page back when the page has history; false when there is none.
     */
    boolean onBackPressed();

    void onResume();

    void goBack();

    void hideCustomView();

    void reload();

    String getTitle();

    String getUrl();

    /**
     * DZJWebWithTitleView moves the view returned here into its own layout.
     */
    View getWebView();

    void setFileChooseResult(Uri[] results);

    boolean isLoadingFinished();

    void setUserAgent(String agent);

    void onDestroy();

    void stopLoading2();

    boolean canGoBack();

    void onSaveState(Bundle bundle);

    void onRestoreState(Bundle bundle);
}
