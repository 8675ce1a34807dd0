package com.common.base.util.upload;

import h.d0;
import h.f0;
import h.w;

import java.io.IOException;

public class ProgressInterceptor implements w {


    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Requests without a body pass through unchanged. Others have their body wrapped so bytes
     * written report progress to the listener.
     */
    @Override
    public f0 a(w.a chain) throws IOException {
        d0 request = chain.request();
        if (request.f() == null) {
            return chain.c(request);
        }
        d0 progressRequest = request.n().p(request.m(), new ProgressRequestBody(request.f(), listener)).b();
        return chain.c(progressRequest);
    }
}
