package com.common.base.net;

import com.common.base.http.HttpClient;
import com.galbetra.android.lib.net.ServiceRouter;

import h.b0;

/**
 * Built the same way as ApiClient, but this constructor calls buildHttpClient and createService
 * itself.
 */
public class DefaultServiceProvider implements ServiceProvider{
    private ApiService service;

    private DefaultServiceProvider() {
        b0 httpsBuilder = ServiceRouter.getInstance().forClient(HttpClient.class)
                .buildHttpClient(h.m0.a.a_2.BODY);
        service = ServiceRouter.getInstance().forClient(HttpClient.class)
                .createService(ApiService.class,httpsBuilder);
    }

    /**
     * Created at class load. The private constructor keeps this the only instance.
     */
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
        return ApiManager.getApiProvider().getApiUrl();
    }

}
