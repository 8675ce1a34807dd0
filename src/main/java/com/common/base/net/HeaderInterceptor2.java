package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.DeviceUtils;

import h.d0;
import h.f0;
import h.w;

import java.io.IOException;

public class HeaderInterceptor2 implements w {

    /**
     * Overwritten on every request, so the constructor argument is only kept until the first call.
     */
    private String deviceId;

    public HeaderInterceptor2(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public f0 a(w.a chain) throws IOException {
        d0 original = chain.request();

        // Request customization: add request headers
        d0.a requestBuilder = original.n()
                .a("Content-Type", "application/json")
                .a("Device-OS", "Android")
                .a("User-Agent", AppPreferences.getInstance().getUserAgent())
                .p(original.m(), original.f());
        //请求头添加deviceID
        deviceId = DeviceUtils.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getFallbackDeviceId();
        }
        requestBuilder.a("Device-Id", deviceId);
        // token and run-as-user-token are read fresh for each request and added only when
        // non-empty.
        String token = AppPreferences.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.a("token", token);
        }
        String asToken = AppPreferences.getInstance().getRunAsToken();
        if (!TextUtils.isEmpty(asToken)) {
            requestBuilder.a("run-as-user-token", asToken);
        }
        d0 request = requestBuilder.b();
        return chain.c(request);
    }
}
