/*
 * Getters only, with no way to switch environment here. AppConfig reads getH5Url through
 * ApiManager.getApiProvider() and appends page paths straight onto it, so that host string must
 * end with a slash for those addresses to be valid.
 */
package com.common.base.network.endpoint;

/**
 * The server addresses of one environment.
 */
public interface ApiProvider {

    String getApiUrl();

    String getBlobUrl();

    String getRbacUrl();

    String getSsoUrl();

    String getBackendUrl();

    String getDomainSuffix();

    String getWebUrl();

    String getOssUrl();

    String getOssImgUrl();

    String getImgUrl();

    String getH5Url();

    /**
     * Base URL of the REST calls, ending with "/".
     */
    String getBaseUrl();

    String getDefaultBaseUrl();

    /**
     * Host of the app's service files, without a trailing "/".
     */
    String getServiceUrl();
}
