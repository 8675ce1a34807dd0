/*
 * Wraps a WebJsApi or a WebPageCallback in the forwarder that carries the annotations needed for
 * script access.
 */
package com.lorvario.router.webbridge;

import javax.annotation.Nonnull;

public class WebBridgeFactory {

    public static Object createJsBridge(@Nonnull WebJsApi jsApi) {
        return new WebJsForwarder(jsApi);
    }

    public static Object createPageBridge(WebPageCallback pageCallback) {
        return new WebPageForwarder(pageCallback);
    }

}
