/*
 * Builds the analytics Retrofit service once. It takes an OkHttp client from the HttpClient
 * service with BODY logging and a HeaderInterceptor2 for baseUrl, then creates AnalyseApi on that
 * client.
 */
package com.common.base.util.analyse;

import com.common.base.http.HttpClient;
import com.common.base.net.HeaderInterceptor2;
import com.galbetra.android.lib.net.ServiceRouter;

import okhttp3.OkHttpClient;

public class AnalyseApiHolder {
    private AnalyseApi api;
    private static AnalyseApiHolder instance;

    private AnalyseApiHolder(String baseUrl) {
        OkHttpClient client = ServiceRouter.getInstance()
                .getService(HttpClient.class)
                .newClient(okhttp3.logging.HttpLoggingInterceptor.Level.BODY, new HeaderInterceptor2(baseUrl));
        api = ServiceRouter.getInstance()
                .getService(HttpClient.class)
                .createDefaultService(AnalyseApi.class, client);
    }

    /**
     * Only the baseUrl of the first call is used; later calls return the same holder whatever they
     * pass.
     */
    public static AnalyseApiHolder getInstance(String baseUrl) {
        if (instance == null) {
            instance = new AnalyseApiHolder(baseUrl);
        }
        return instance;
    }

    public AnalyseApi getApi() {
        return api;
    }
}
