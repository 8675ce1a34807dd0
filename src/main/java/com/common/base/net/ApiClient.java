package com.common.base.net;

import com.common.base.http.HttpClient;
import com.galbetra.android.lib.net.ServiceRouter;

import h.b0;

public class ApiClient{
    private ApiService service;

    private ApiClient() {
        b0 httpsBuilder = ServiceRouter.getInstance().forClient(HttpClient.class)
                .buildHttpClient(h.m0.a.a_2.BODY);
        service = ServiceRouter.getInstance().forClient(HttpClient.class)
                .createService(ApiService.class,httpsBuilder);
    }

    /**
     * Created when the class loads, so the client and service are built once.
     */
    private static ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Reads ApiManager on each call, not a value captured at construction.
     */
    @Deprecated
    public static String getBaseUrl() {
        return ApiManager.getApiProvider().getApiUrl();
    }

    public ApiService getService(){
        return service;
    }
}
