/*
 * Contract for supplying the shared ApiService and the deprecated base URL.
 */
package com.common.base.net;

public interface ServiceProvider {

    @Deprecated
    String getBaseUrl();

    ApiService getService();
}
