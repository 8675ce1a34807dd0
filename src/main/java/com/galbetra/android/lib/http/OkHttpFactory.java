/*
 * Builds a new OkHttp client on each call, with 30-second connect, read and write timeouts and the
 * given interceptors.
 */
package com.galbetra.android.lib.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFactory {

    private static final int TIMEOUT_SECONDS = 30;

    public static OkHttpClient create(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Interceptors are added in argument order, so the first one sees each request first; with
        // no arguments the client has none.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
