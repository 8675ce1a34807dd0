/*
 * Base for the environment endpoint sets. It lazily caches the host from AppPreferences.getIp(),
 * both as stored and with one trailing slash removed. The base, default and service URLs all
 * derive from the subclass's getApiUrl.
 */
package com.common.base.network.endpoint;

import android.text.TextUtils;

import com.common.base.app.AppPreferences;

/**
 * base class of Domains.
 */
public abstract class BaseEndpoints implements ApiProvider {

    private String domain;
    private String baseUrl;

    protected String getDomain() {
        // Cached per instance on first read, so a later change to the saved IP is not seen. A null
        // result is cached as null and re-read on the next call.
        if (domain == null) {
            domain = AppPreferences.getInstance().getIp();
        }
        return domain;
    }

    protected String getTrimmedBaseUrl() {
        if (baseUrl == null) {
            baseUrl = trimTrailingSlash(AppPreferences.getInstance().getIp());
        }
        return baseUrl;
    }

    protected String trimTrailingSlash(String url) {
        if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        }
        return url;
    }

    @Override
    public String getBaseUrl() {
        return getApiUrl();
    }

    @Override
    public String getDefaultBaseUrl() {
        return getApiUrl();
    }

    @Override
    public String getServiceUrl() {
        return trimTrailingSlash(getApiUrl());
    }
}
