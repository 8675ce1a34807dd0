/*
 * Test endpoint set: API, blob, RBAC and backend come from the saved host as stored, and SSO from
 * its slash-trimmed form. The web, H5, storage and image URLs are fixed test hosts.
 */
package com.common.base.network.endpoint;

public class TestEndpoints extends BaseEndpoints {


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
    public String getSsoUrl() {
        return getTrimmedBaseUrl();
    }

    @Override
    public String getBackendUrl() {
        return getDomain();
    }

    @Override
    public String getDomainSuffix() {
        return ".test-platform.example";
    }



    @Override
    public String getWebUrl() {
        return "https://web.test-platform.example";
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
        return "http://test-oss.storage.example/";
    }

    @Override
    public String getH5Url() {
        // The same as getWebUrl with one trailing slash added.
        return "https://web.test-platform.example/";
    }
}
