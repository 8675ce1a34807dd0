/*
 * Chooses which endpoint set the app talks to. getEnvironment maps the stored server address to an
 * environment code. getApiProvider turns that code into an ApiProvider once and caches it, so a
 * later change of address has no effect within the same process.
 */
package com.common.base.net;

import com.common.base.app.AppPreferences;
import com.common.base.network.endpoint.ApiProvider;
import com.common.base.network.endpoint.CnEndpoints;
import com.common.base.network.endpoint.ComEndpoints;
import com.common.base.network.endpoint.DevEndpoints;
import com.common.base.network.endpoint.TestEndpoints;
import com.galbetra.android.lib.config.AppConfig;

public class ApiManager {

    public static final int ENV_DEBUG = 1;
    public static final int ENV_TEST = 2;
    public static final int ENV_PRE = 3;
    public static final int ENV_RELEASE = 4;
    private static ApiProvider apiProvider;

    /**
     * synchronized so that two threads cannot build two providers. ENV_PRE has no case of its own
     * and falls to default, which gives ComEndpoints.
     */
    public static synchronized ApiProvider getApiProvider() {
        if (apiProvider == null) {
            switch (getEnvironment()) {
                case ENV_DEBUG:
                    apiProvider = new DevEndpoints();
                    break;
                case ENV_TEST:
                    apiProvider = new TestEndpoints();
                    break;
                case ENV_RELEASE:
                    apiProvider = new CnEndpoints();
                    break;
                default:
                    apiProvider = new ComEndpoints();
            }
        }
        return apiProvider;
    }

    public static int getEnvironment() {
        // Outside debug builds the address is ignored and the result is always ENV_PRE. In debug
        // builds the production address also gives ENV_PRE, and any address other than the three
        // listed ones gives ENV_DEBUG.
        if (AppConfig.DEBUG) {
            if (AppPreferences.getInstance().getIp().equals("http://test-api.example/")) {
                return ENV_TEST;
            } else if (AppPreferences.getInstance().getIp().equals("https://region-api.example/")) {
                return ENV_RELEASE;
            } else if (!AppPreferences.getInstance().getIp().equals("https://api.example/")) {
                return ENV_DEBUG;
            }
        }
        return ENV_PRE;
    }
}
