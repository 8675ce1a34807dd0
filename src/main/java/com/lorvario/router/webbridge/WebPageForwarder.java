/*
 * Exposes a WebPageCallback to page script. Each @JavascriptInterface method passes its call
 * straight to impl, so impl needs no annotations of its own. A null impl throws on the first call.
 */
package com.lorvario.router.webbridge;

import android.webkit.JavascriptInterface;

import javax.annotation.Nonnull;

public class WebPageForwarder implements WebPageCallback {
    private WebPageCallback impl;

    public WebPageForwarder(@Nonnull WebPageCallback impl) {
        this.impl = impl;
    }

    @JavascriptInterface
    @Override
    public void finishWeb() {
        impl.finishWeb();
    }

    @JavascriptInterface
    @Override
    public void getMeetingToken(String tokenId) {
        impl.getMeetingToken(tokenId);
    }

    @JavascriptInterface
    @Override
    public void wxLogin() {
        impl.wxLogin();
    }

}
