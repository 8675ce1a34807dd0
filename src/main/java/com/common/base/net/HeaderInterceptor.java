package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.DeviceUtils;

import h.d0;
import h.f0;
import h.w;

import java.io.IOException;
import java.util.HashSet;

public class HeaderInterceptor implements w {

    private String deviceId;

    public HeaderInterceptor(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public f0 a(w.a chain) throws IOException {
        String token = AppPreferences.getInstance().getToken();
        d0 request = chain.request();
        d0.a requestBuilder = request.n()
                .a("Content-Type", "application/json")
                .a("Device-OS", "Android")
                .a("User-Agent", AppPreferences.getInstance().getUserAgent())
                .p(request.m(), request.f());
        deviceId = DeviceUtils.getDeviceId();
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getBackupDeviceId();
        }
        requestBuilder.a("Device-Id", deviceId);
        String runAsToken = AppPreferences.getInstance().getRunAsToken();
        if (!TextUtils.isEmpty(runAsToken)) {
            requestBuilder.a("run-as-user-token", runAsToken);
        }
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.a("token", token);
        }
        HashSet<String> cookies = AppPreferences.getInstance().getCookies();
        // 将省份 cookie 加入到 cookie 管理
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getIpProvinceCode())) {
            cookies.add(AppPreferences.getInstance().getIpProvinceCode());
        }
        // 将政府ID cookie 加入到 cookie 管理
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getGovernmentId())) {
            cookies.add(AppPreferences.getInstance().getGovernmentId());
        }
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getCompanyIds())) {
            cookies.add(AppPreferences.getInstance().getCompanyIds());
        }
        // 将 cookie 加入请求头，并填入当前 token
        for (String cookie : cookies) {
            if (!StringFormatUtils.isEmpty(cookie)) {
                if (cookie.contains("dzj_token=;") && !StringFormatUtils.isEmpty(token)) {
                    cookie = cookie.replace("dzj_token=;", String.format("dzj_token=%s;", token));
                }
                requestBuilder.a("Cookie", cookie);
            }
        }
        return chain.c(requestBuilder.b());
    }
}
