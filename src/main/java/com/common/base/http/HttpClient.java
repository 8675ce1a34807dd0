package com.common.base.http;

import com.galbetra.android.lib.http.HttpModule;

import h.b0;
import h.w;

public interface HttpClient extends HttpModule {

    b0 getClient();

    /**
     * 修改Client连接时间，添加Interceptors
     *
     * @param OkHttpLogLevel
     * @param interceptors
     */
    b0 newClientWithTimeouts(int connectTimeout, int readTimeout, int writeTimeout, h.m0.a.a_2 OkHttpLogLevel,
                             w... interceptors);


    /**
     * 默认Client
     *
     * @param OkHttpLogLevel
     * @param interceptors
     */
    b0 newClient(h.m0.a.a_2 OkHttpLogLevel, w... interceptors);
}
