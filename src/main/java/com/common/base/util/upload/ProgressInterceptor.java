/*
 * Wraps every request that has a body in a ProgressRequestBody, keeping its method, so the
 * listener receives written byte counts during the upload; bodyless requests pass through
 * unchanged.
 */
package com.common.base.util.upload;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {


    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Request progressRequest = request.newBuilder().method(request.method(), new ProgressRequestBody(request.body(), listener)).build();
        return chain.proceed(progressRequest);
    }
}
