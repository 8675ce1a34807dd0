/*
 * Holds one ApiService built eagerly when the class loads. The constructor gets the HttpClient
 * service from ServiceRouter and asks it for an OkHttp client, passing the BODY logging level. It
 * then has the same service build ApiService over that client. getInstance returns the shared
 * instance.
 */
package com.common.base.net;

import com.common.base.http.HttpClient;
import com.galbetra.android.lib.net.ServiceRouter;

import okhttp3.OkHttpClient;

public class ApiClient{
    private ApiService service;

    private ApiClient() {
        OkHttpClient httpsBuilder = ServiceRouter.getInstance().getService(HttpClient.class)
                .newClient(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        service = ServiceRouter.getInstance().getService(HttpClient.class)
                .createDefaultService(ApiService.class,httpsBuilder);
    }

    /**
     * Static initialization runs the constructor, so any failure in router or client setup shows
     * up on first class access.
     */
    private static ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    @Deprecated
    public static String getBaseUrl() {
        return ApiManager.getApiProvider().getApiUrl();
    }

    public ApiService getService(){
        return service;
    }
}
