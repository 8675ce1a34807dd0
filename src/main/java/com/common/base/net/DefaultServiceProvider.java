/*
 * Singleton ServiceProvider built eagerly at class load. Like ApiClient, it gets an OkHttp client
 * at BODY logging level from the routed HttpClient service and builds its own ApiService over that
 * client.
 */
package com.common.base.net;

import com.common.base.http.HttpClient;
import com.galbetra.android.lib.net.ServiceRouter;

import okhttp3.OkHttpClient;

public class DefaultServiceProvider implements ServiceProvider{
    private ApiService service;

    private DefaultServiceProvider() {
        OkHttpClient httpsBuilder = ServiceRouter.getInstance().getService(HttpClient.class)
                .newClient(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        service = ServiceRouter.getInstance().getService(HttpClient.class)
                .createDefaultService(ApiService.class,httpsBuilder);
    }

    private static DefaultServiceProvider instance = new DefaultServiceProvider();

    public static DefaultServiceProvider getInstance() {
        return instance;
    }

    @Override
    public ApiService getService() {
        return service;
    }

    @Override
    @Deprecated
    public String getBaseUrl() {
        // Read from the current ApiManager provider on every call rather than stored at
        // construction.
        return ApiManager.getApiProvider().getApiUrl();
    }

}
