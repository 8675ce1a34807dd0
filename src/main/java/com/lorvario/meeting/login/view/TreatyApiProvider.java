/*
 * Singleton that builds the TreatyApi client once, when the class loads. It uses an HTTP client
 * from ServiceRouter with full body logging and hands the same instance to every caller.
 */
package com.lorvario.meeting.login.view;

import com.common.base.http.HttpClient;
import com.common.base.net.ApiManager;
import com.common.base.net.ServiceProvider;
import com.galbetra.android.lib.net.ServiceRouter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class TreatyApiProvider implements ServiceProvider {

    private static TreatyApiProvider instance = new TreatyApiProvider();

    private TreatyApi api;

    private TreatyApiProvider() {
        OkHttpClient client = ServiceRouter.getInstance().getService(HttpClient.class).newClient(HttpLoggingInterceptor.Level.BODY);
        api = ServiceRouter.getInstance().getService(HttpClient.class).createDefaultService(TreatyApi.class, client);
    }

    public static TreatyApiProvider getInstance() {
        return instance;
    }

    @Override
    @Deprecated
    public String getBaseUrl() {
        // Reads the base URL from ApiManager on every call instead of storing it.
        return ApiManager.getApiProvider().getBaseUrl();
    }

    @Override
    public TreatyApi getService() {
        return api;
    }
}
