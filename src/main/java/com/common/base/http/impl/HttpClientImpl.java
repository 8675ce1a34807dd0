package com.common.base.http.impl;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.http.HttpClient;
import com.common.base.net.ApiManager;
import com.common.base.net.CookieInterceptor;
import com.common.base.net.HeaderInterceptor;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.http.OkHttpFactory;
import com.galbetra.android.lib.util.DeviceUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.a.e1.b;

import h.b0;
import h.w;

import io.realm.n0;

import j.u;
import j.z.a.h_2;

import java.util.concurrent.TimeUnit;

/**
 * http client 添加
 * logging  cookie interceptor
 */

public class HttpClientImpl implements HttpClient {

    private b0 okHttpClient;

    private void addLoggingInterceptor(b0.a builder, h.m0.a.a_2 OkHttpLogLevel) {
        if (AppConfig.DEBUG || LogUtils.showLog) {
            h.m0.a logging = new h.m0.a();
            logging.h(OkHttpLogLevel);
            builder.c(logging);
        }
    }


    @Override
    public b0 getClient() {
        return this.okHttpClient;
    }

    @Override
    public <T> T createService(Class<T> service, b0 client, String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy/MM/dd HH:mm:ss")
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        return attributes.getDeclaringClass().equals(n0.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
        final String url = TextUtils.isEmpty(baseUrl)
                ? ApiManager.getApiProvider().getBaseUrl()
                : baseUrl;

        return new u.b()
                .c(url)
                .j(client)
                .b(j.a0.a.a.g(gson))
                .a(h_2.f(b.d()))
                .f()
                .g(service);
    }


    @Override
    public <T> T createDefaultService(Class<T> service, b0 client) {
        return createService(service, client, ApiManager.getApiProvider().getBaseUrl());

    }

    @Override
    public b0 newClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout, h.m0.a.a_2 OkHttpLogLevel,
                                    w... interceptors) {
        b0.a builder = okHttpClient.d0();
        addLoggingInterceptor(builder, OkHttpLogLevel);
        builder.k(writeTimeout, TimeUnit.SECONDS);
        builder.j0(connectTimeout, TimeUnit.SECONDS);
        builder.R0(readTimeout, TimeUnit.SECONDS);
        if (interceptors != null) {
            for (w interceptor : interceptors) {
                builder.c(interceptor);
            }
        }
        return builder.f();
    }

    @Override
    public b0 newClient(h.m0.a.a_2 OkHttpLogLevel, w... interceptors) {
        b0.a builder = okHttpClient.d0();
        addLoggingInterceptor(builder, OkHttpLogLevel);
        if (interceptors != null) {
            for (w interceptor : interceptors) {
                builder.c(interceptor);
            }
        }
        return builder.f();
    }

    @Override
    public void init(Context context) {
        okHttpClient = OkHttpFactory.create(new CookieInterceptor(), new HeaderInterceptor(DeviceUtils.getDeviceId()));

    }
}
