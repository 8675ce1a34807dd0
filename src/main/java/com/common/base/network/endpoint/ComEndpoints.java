/*
 * Endpoint set with every URL fixed in code, so none of its methods read the saved host.
 * getBaseUrl and getDefaultBaseUrl return the API URL with its trailing slash.
 */
package com.common.base.network.endpoint;

public class ComEndpoints extends BaseEndpoints {

    @Override
    public String getDomainSuffix() {
        return ".platform.example";
    }

    @Override
    public String getApiUrl() {
        return "https://rbac.platform.example/";
    }

    @Override
    public String getBlobUrl() {
        return "https://blob.platform.example/";
    }

    @Override
    public String getRbacUrl() {
        return "https://rbac.platform.example/";
    }

    @Override
    public String getWebUrl() {
        return "https://www.platform.example";
    }

    @Override
    public String getOssUrl() {
        return "https://prod-oss.storage.example/";
    }

    @Override
    public String getOssImgUrl() {
        return "https://prod-oss.storage.example/";
    }

    @Override
    public String getImgUrl() {
        return "https://prod-oss.storage.example/";
    }

    @Override
    public String getH5Url() {
        return "https://mall.platform.example/";
    }

    /**
     * 单点登录
     */
    @Override
    public String getSsoUrl() {
        // The SSO and web URLs have no trailing slash, while the API, blob, RBAC, storage, H5 and
        // backend URLs end in one.
        return "https://sso.platform.example";
    }

    /**
     * 后台
     */
    @Override
    public String getBackendUrl() {
        return "http://backend.platform.example/";
    }
}
