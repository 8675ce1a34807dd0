/*
 * Chooses the base URL for requests from the debug flag and the IP string stored in preferences.
 */
package com.common.base.url;

import com.common.base.net.ApiManager;
import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.config.LibConfig;

/**
 *  host 地址
 */

public class UrlHelper {
    /**
     * Read from the API provider once, when this class is initialized.
     */
    public static final String DEFAULT_HOST = ApiManager.getApiProvider().getDefaultBaseUrl();
    public static final String BOSS_URL = "https://boss.app.example";

    /**
     * 返回baseUrl
     */
    public static String getBaseUrl() {
        // In non-debug builds every call returns BOSS_URL.
        if (LibConfig.DEBUG) {
            // A stored ZAQ_HTTP_HOST is swapped for its HTTPS form, and SHIDC_RBAC_HOST for
            // SHALI_RBAC_HOST.
            if (AppPreferences.getInstance().getIp()
                    .equals(UrlConstants.ZAQ_HTTP_HOST)) {
                return UrlConstants.ZAQ_HTTPS_HOST;
            } else if (AppPreferences.getInstance().getIp().equals(UrlConstants.SHIDC_RBAC_HOST)) {
                return UrlConstants.SHALI_RBAC_HOST;
            } else {
                // A stored RBAC_NEW_HOST falls through to BOSS_URL; any other value yields
                // DEFAULT_HOST.
                if(!AppPreferences.getInstance().getIp().equals(UrlConstants.RBAC_NEW_HOST)){
                    return DEFAULT_HOST;
                }
            }
        }

        return BOSS_URL;
    }
}
