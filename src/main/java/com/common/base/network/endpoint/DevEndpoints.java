/*
 * Development endpoint set that takes almost everything from the host saved in AppPreferences.
 * API, blob, RBAC and backend use the host as stored. Domain suffix, web, SSO and H5 use its
 * slash-trimmed form. Storage and image URLs are fixed test hosts.
 */
package com.common.base.network.endpoint;

public class DevEndpoints extends BaseEndpoints {

    @Override
    public String getDomainSuffix() {
        // The suffix here is the whole trimmed host, not a dot-prefixed suffix as in the fixed
        // sets.
        return getTrimmedBaseUrl();
    }

    @Override
    public String getApiUrl() {
        return getDomain();
    }

    @Override
    public String getBlobUrl() {
        return getDomain();
    }

    @Override
    public String getRbacUrl() {
        return getDomain();
    }

    @Override
    public String getWebUrl() {
        return getTrimmedBaseUrl();
    }

    @Override
    public String getH5Url() {
        return getTrimmedBaseUrl() + "/";
    }

    @Override
    public String getSsoUrl() {
        return getTrimmedBaseUrl();
    }

    @Override
    public String getBackendUrl() {
        return getDomain();
    }

    @Override
    public String getOssUrl() {
        return "http://test-oss.storage.example/";
    }

    @Override
    public String getOssImgUrl() {
        return "http://test-img.storage.example/";
    }

    @Override
    public String getImgUrl() {
        return "http://test-img.storage.example/";
    }
}
