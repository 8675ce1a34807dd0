/*
 * Endpoint set whose API, blob, RBAC and backend URLs are the saved host exactly as stored, and
 * whose SSO URL is that host without a trailing slash. The web, storage, image and H5 URLs are
 * fixed strings.
 */
package com.common.base.network.endpoint;

public class CnEndpoints extends BaseEndpoints {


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
        return ".cn-platform.example";
    }



    @Override
    public String getWebUrl() {
        return "https://rbac.cn-platform.example";
    }

    @Override
    public String getOssUrl() {
        return "https://prod-oss.storage.example/";
    }

    @Override
    public String getOssImgUrl() {
        return "http://test-img.storage.example/";
    }

    @Override
    public String getImgUrl() {
        return "https://prod-oss.storage.example/";
    }


    @Override
    public String getH5Url() {
        return "https://rbac.cn-platform.example";
    }
}
