/*
 * Stub server module (see StubServer): what the app asks for at start: the start-up advert that a
 * run puts on the server, and the white lists of hosts and link schemes.
 */
package com.lorvario.stubserver;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Startup implements StubServer.Module {

    private volatile Map<String, Object> advert;
    private volatile String hostWhiteList = "";
    private volatile String schemeWhiteList = "";

    /** The advert the app shows at start; null icon and links take it away. */
    public void setAdvert(String icon, String h5Link, String nativeLink) {
        if (icon == null && h5Link == null && nativeLink == null) {
            advert = null;
            return;
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("icon", icon);
        a.put("h5Link", h5Link);
        a.put("nativeLink", nativeLink);
        advert = a;
    }

    /** One entry a line, as the app downloads them. */
    public void setWhiteLists(String hosts, String schemes) {
        hostWhiteList = hosts;
        schemeWhiteList = schemes;
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("GET", "bff/homepage/app_startup_page")) {
            return ex.ok(advert);
        }
        if (ex.is("GET", "file/host_whitelist")) {
            return ex.text(hostWhiteList);
        }
        if (ex.is("GET", "file/schema_whitelist")) {
            return ex.text(schemeWhiteList);
        }
        return null;
    }
}
