package com.lorvario.meeting.login.view;

import com.common.base.http.HttpClient;
import com.common.base.net.ApiManager;
import com.common.base.net.ServiceProvider;
import com.galbetra.android.lib.net.ServiceRouter;

import h.b0;
import h.m0.a;

public class TreatyApiProvider implements ServiceProvider {

    private static TreatyApiProvider instance = new TreatyApiProvider();

    private TreatyApi api;

    private TreatyApiProvider() {
        b0 builder = ServiceRouter.getInstance().builder(HttpClient.class).logLevel(a.a_2.BODY);
        api = ServiceRouter.getInstance().builder(HttpClient.class).create(TreatyApi.class, builder);
    }

    public static TreatyApiProvider getInstance() {
        return instance;
    }

    @Override
    @Deprecated
    public String getBaseUrl() {
        return ApiManager.getApiProvider().getBaseUrl();
    }

    @Override
    public TreatyApi getService() {
        return api;
    }
}
