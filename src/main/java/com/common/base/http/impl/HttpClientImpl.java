/*
 * Builds the app's OkHttp clients and Retrofit services. init creates the base client with cookie
 * and header interceptors. The other client methods derive from it through newBuilder, so init
 * must run first or they fail on a null client. Derived clients keep the base client's
 * interceptors and settings, and get a logging interceptor only in debug builds or when
 * LogUtils.showLog is set. createService joins a client to a base URL with a Gson converter and an
 * RxJava2 call adapter.
 */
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

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import io.realm.RealmObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

/**
 * http client 添加
 * logging  cookie interceptor
 */

public class HttpClientImpl implements HttpClient {

    private OkHttpClient okHttpClient;

    /**
     * When logging is off, no interceptor is added and the requested level is ignored.
     */
    private void addLoggingInterceptor(OkHttpClient.Builder builder, okhttp3.logging.HttpLoggingInterceptor.Level OkHttpLogLevel) {
        if (AppConfig.DEBUG || LogUtils.showLog) {
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
            logging.setLevel(OkHttpLogLevel);
            builder.addInterceptor(logging);
        }
    }


    @Override
    public OkHttpClient getClient() {
        return this.okHttpClient;
    }

    @Override
    public <T> T createService(Class<T> service, OkHttpClient client, String baseUrl) {
        // Dates are read and written as "yyyy/MM/dd HH:mm:ss". Only fields declared on RealmObject
        // itself are skipped; fields of its subclasses are still serialized.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy/MM/dd HH:mm:ss")
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        return attributes.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
        // A null or empty baseUrl falls back to the provider's base URL, so callers may pass
        // nothing to get the default host.
        final String url = TextUtils.isEmpty(baseUrl)
                ? ApiManager.getApiProvider().getBaseUrl()
                : baseUrl;

        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(service);
    }


    @Override
    public <T> T createDefaultService(Class<T> service, OkHttpClient client) {
        // Same as createService with the provider's base URL given explicitly.
        return createService(service, client, ApiManager.getApiProvider().getBaseUrl());

    }

    @Override
    public OkHttpClient newClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout, okhttp3.logging.HttpLoggingInterceptor.Level OkHttpLogLevel,
                                    Interceptor... interceptors) {
        // newBuilder copies the base client's settings and interceptors, so the derived client
        // still sends cookies and headers, and the base client is left unchanged.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        addLoggingInterceptor(builder, OkHttpLogLevel);
        // Timeouts are in seconds, e.g. 30 means 30 s. The extra interceptors are added after the
        // logging one, so the logger sees each request before they change it.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        // A null varargs array simply adds nothing.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    @Override
    public OkHttpClient newClient(okhttp3.logging.HttpLoggingInterceptor.Level OkHttpLogLevel, Interceptor... interceptors) {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        addLoggingInterceptor(builder, OkHttpLogLevel);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    @Override
    public void init(Context context) {
        // Both interceptors are built into this one base client, which every derived client and
        // every service using getClient shares.
        okHttpClient = OkHttpFactory.create(new CookieInterceptor(), new HeaderInterceptor(DeviceUtils.getDeviceId()));

    }
}
