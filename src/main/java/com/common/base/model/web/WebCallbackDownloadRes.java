/*
 * Reply pairing a url with whether its download finished, both set at construction.
 */
package com.common.base.model.web;

public class WebCallbackDownloadRes {
    public boolean isDownloaded;
    public String url;

    public WebCallbackDownloadRes(boolean isDownloaded, String url) {
        this.isDownloaded = isDownloaded;
        this.url = url;
    }
}
