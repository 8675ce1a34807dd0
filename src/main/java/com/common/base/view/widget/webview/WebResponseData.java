/*
 * Holds the mime type, encoding and stream for a response that interceptRequest serves in place of
 * a network load.
 */
package com.common.base.view.widget.webview;

import java.io.InputStream;

public class WebResponseData {
    public String mimeType;
    public String encoding;
    public InputStream data;

    public WebResponseData(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }
}
