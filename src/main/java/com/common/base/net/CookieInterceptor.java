/*
 * Runs the request first, then reads every Set-Cookie header on the response and stores it in
 * AppPreferences, returning the response unchanged. Headers mentioning ipProvinceCode,
 * governmentId or companyIds each go to their own preference slot as whole header strings. Other
 * non-empty headers are gathered into a set and saved together.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        List<String> headers = response.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String header : headers) {
                if (!TextUtils.isEmpty(header)) {
                    // These are substring checks tried in this order, so a header containing both
                    // ipProvinceCode and governmentId is saved only as the province code.
                    if (header.contains("ipProvinceCode")) {
                        AppPreferences.getInstance().saveIpProvinceCode(header);
                    } else if (header.contains("governmentId")) {
                        AppPreferences.getInstance().saveGovernmentId(header);
                    } else if (header.contains("companyIds")) {
                        AppPreferences.getInstance().saveCompanyIds(header);
                    } else {
                        cookies.add(header);
                    }
                }
            }
            // saveCookies is called only when at least one ordinary cookie arrived, and duplicate
            // header strings collapse in the HashSet.
            if (cookies.size() > 0) AppPreferences.getInstance().saveCookies(cookies);
        }
        return response;
    }
}
