/*
 * createService binds a service interface to the given base url; createDefaultService leaves the
 * base url to the implementation.
 */
package com.galbetra.android.lib.http;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * A Retrofit service factory over a shared OkHttp client.
 */
public interface HttpModule {

    void init(Context context);

    <T> T createService(Class<T> service, OkHttpClient client, String baseUrl);

    <T> T createDefaultService(Class<T> service, OkHttpClient client);
}
