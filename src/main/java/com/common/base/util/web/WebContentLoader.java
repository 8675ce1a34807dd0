/*
 * Wraps an HTML fragment in a full page with a viewport meta tag and an image-width style, then
 * hands it to a callback. load delivers the wrapped page at once on the caller's thread.
 * dispatchContent delivers only when loadedCount equals totalCount.
 */
package com.common.base.util.web;

import android.content.Context;

import com.common.base.util.callback.Consumer;

import org.jsoup.nodes.Document;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 描述：webview 内容加载器。<br/>
 * 为 html 内容补充头部信息后回调<br/>
 * </p>
 */
public class WebContentLoader {
    private WeakReference<Context> contextRef;
    private int totalCount;
    private int loadedCount;
    private Consumer<String> listener;


    /**
     * Delivers the page only once loadedCount has reached totalCount.
     */
    private void dispatchContent(Document dom) {
        if (this.loadedCount == this.totalCount) {
            if (this.listener != null)
                this.listener.accept(wrapHtml(dom.toString()));
        }
    }

    /**
     * 增加头部信息
     */
    private String wrapHtml(String html) {
        // max-width 100% keeps images within the page width, and user-scalable=no turns off pinch
        // zoom.
        return "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, " +
                "initial-scale=1.0, " +
                "user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" + html + "</body></html>";
    }


    /**
     * Resets loadedCount, then returns without calling back when context or html is null.
     */
    public void load(Context context, String html, Consumer<String> onLoadedListener) {
        this.loadedCount = 0;
        if (context == null || html == null)
            return;
        this.listener = onLoadedListener;
        // The callback runs synchronously, before load returns.
        this.listener.accept(wrapHtml(html));
    }


}
