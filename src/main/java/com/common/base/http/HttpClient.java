/*
 * Contract for building OkHttp clients on top of HttpModule. getClient returns the shared base
 * client. newClient and newClientWithTimeouts derive new clients with a chosen logging level and
 * extra interceptors, and the timeout form also sets its own timeouts.
 */
package com.common.base.http;

import com.galbetra.android.lib.http.HttpModule;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

public interface HttpClient extends HttpModule {

    OkHttpClient getClient();

    /**
     * 修改Client连接时间，添加Interceptors
     *
     * @param OkHttpLogLevel
     * @param interceptors
     */
    OkHttpClient newClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout, okhttp3.logging.HttpLoggingInterceptor.Level OkHttpLogLevel,
                             Interceptor... interceptors);


    /**
     * 默认Client
     *
     * @param OkHttpLogLevel
     * @param interceptors
     */
    OkHttpClient newClient(okhttp3.logging.HttpLoggingInterceptor.Level OkHttpLogLevel, Interceptor... interceptors);
}
