/*
 * OkHttp interceptor that stamps each request with a JSON content type, the OS, the user agent, a
 * device id, optional run-as and auth tokens, and cookies. All of these are read from
 * AppPreferences at request time, so a login or region change applies to the next call. The
 * request's method and body are kept unchanged.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.common.base.util.StringFormatUtils;
import com.galbetra.android.lib.util.DeviceUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;

public class HeaderInterceptor implements Interceptor {

    private String deviceId;

    public HeaderInterceptor(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = AppPreferences.getInstance().getToken();
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Device-OS", "Android")
                .addHeader("User-Agent", AppPreferences.getInstance().getUserAgent())
                .method(request.method(), request.body());
        // The device id is fetched again on every request and replaces the field. A fallback id is
        // used when the fetched one is empty.
        deviceId = DeviceUtils.getDeviceId();
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getFallbackDeviceId();
        }
        requestBuilder.addHeader("Device-Id", deviceId);
        String runAsToken = AppPreferences.getInstance().getRunAsToken();
        if (!TextUtils.isEmpty(runAsToken)) {
            requestBuilder.addHeader("run-as-user-token", runAsToken);
        }
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("token", token);
        }
        // Non-empty province, government and company values are added to the cookie set, and each
        // cookie then goes out as its own Cookie header.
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
                // A cookie with an empty token slot gets the current token filled in, e.g.
                // "dzj_token=;" with token abc becomes "dzj_token=abc;". Without a token the
                // cookie is sent as it is.
                if (cookie.contains("dzj_token=;") && !StringFormatUtils.isEmpty(token)) {
                    cookie = cookie.replace("dzj_token=;", String.format("dzj_token=%s;", token));
                }
                requestBuilder.addHeader("Cookie", cookie);
            }
        }
        return chain.proceed(requestBuilder.build());
    }
}
