/*
 * Rebuilds each outgoing request with fixed JSON, OS and user-agent headers, a device id and
 * optional auth tokens, then passes it down the chain. The id given to the constructor is
 * overwritten on every call by DeviceUtils.getDeviceId(). The token and run-as-user-token headers
 * are added only when AppPreferences holds non-empty values for them.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.DeviceUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class HeaderInterceptor2 implements Interceptor {

    private String deviceId;

    public HeaderInterceptor2(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Device-OS", "Android")
                .addHeader("User-Agent", AppPreferences.getInstance().getUserAgent())
                .method(original.method(), original.body());
        //请求头添加deviceID
        deviceId = DeviceUtils.getDeviceId();
        // isEmpty covers both null and "". Without this fallback, OkHttp's addHeader would reject
        // a null value.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getFallbackDeviceId();
        }
        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice instead of being overridden.
        requestBuilder.addHeader("Device-Id", deviceId);
        String token = AppPreferences.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("token", token);
        }
        String asToken = AppPreferences.getInstance().getRunAsToken();
        if (!TextUtils.isEmpty(asToken)) {
            requestBuilder.addHeader("run-as-user-token", asToken);
        }
        return chain.proceed(requestBuilder.build());
    }
}
